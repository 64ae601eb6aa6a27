/*
 * Pairs a Bluetooth printer in the shadowed adapter, then walks from the patient's chat card
 * through the records to the prescription page and taps 打印. After the 打印完成 toast, it reads the
 * bytes written to a socket on that printer, decodes them as GBK and checks the patient line, a
 * drug line, the hospital line and the closing note.
 */
package com.ixrarel.doctor.business.message.rongyun;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.Manifest;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.base.activity.NavigateActivity;
import com.ixrarel.doctor.business.practice.patient.PatientInfoListActivity;
import com.norravex.business.health.info.activity.FurtherConsultationActivity;
import com.norravex.business.rong.PatientDetailMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.UUID;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A patient's prescription, opened from the patient's card in the chat, prints on the paired Bluetooth printer. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatWebActivityTest {

    /**
     * Started before each test and stopped after it, so the fetched patient and prescription come
     * from a fresh server.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppStart.serverAndSavedSetting();
    }

    @After
    public void stop() {
        JobRun.stop(server);
    }

    @Test
    public void aPatientsPrescriptionPrintsOnThePairedPrinter() throws Exception {
        // The permission is granted first, so the app's Bluetooth calls are not refused when it
        // connects to the printer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("Printer-58");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The adapter is on, and this one device is its only bonded device, so it is the printer
        // the app can find.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));

        MainActivity main = Taps.mainScreen(server);
        String patient = "u_3_+86-13600136003";
        JobRun.imMessage(patient, "医生，处方能打印吗");
        Taps.view(main.findViewById(R.id.mainNews));
        Taps.text(main, "陈静");
        ChatActivity chat = Taps.next(ChatActivity.class);
        PatientDetailMessage card = new PatientDetailMessage();
        card.setName("陈静");
        card.setDieaseDetail("头晕三天");
        card.setImgLists("");
        card.setMemberId(3);
        // The card arrives in the open chat, and its illness text 头晕三天 is what the next tap looks
        // for.
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.PRIVATE, patient, patient, card);
        Taps.text(chat, "头晕三天");
        PatientInfoListActivity records = Taps.next(PatientInfoListActivity.class);
        JobRun.until("the patient fetched", () -> Taps.find(records.getWindow().getDecorView(), "患者：陈静") != null);
        Taps.text(records, "电子处方");
        Taps.next(FurtherConsultationActivity.class);
        NavigateActivity list = Taps.next(NavigateActivity.class);
        // The row text joins name, sex and age with two and three spaces, so the tap matches only
        // with that exact spacing.
        Taps.text(list, "陈静  女   34"); // her row, with her age
        ChatWebActivity page = Taps.next(ChatWebActivity.class);
        Taps.text(page, "打印");
        JobRun.until("the print", () -> "打印完成".equals(ShadowToast.getTextOfLatestToast()));

        // The printed bytes are read from the output sink of a socket created on the same device;
        // the check relies on that sink holding what the print wrote.
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.randomUUID());
        InputStream paper = shadowOf(socket).getOutputStreamSink();
        // Every available byte is read in one call, and the assertion checks that the read
        // returned the full count.
        byte[] printed = new byte[paper.available()];
        assertEquals(printed.length, paper.read(printed));
        // The bytes are decoded as GBK, the encoding the expected Chinese lines are matched in.
        String text = new String(printed, Charset.forName("GBK"));
        // The decoded text is the failure message, so a failed match shows the whole printout.
        assertTrue(text, text.contains("姓名：陈静  女  34") && text.contains("氨氯地平片  2盒")
                && text.contains("第一人民医院  心内科") && text.contains("凭处方到门诊药房取药"));
    }
}
