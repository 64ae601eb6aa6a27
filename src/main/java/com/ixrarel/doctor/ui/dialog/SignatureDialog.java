/*
 * Hosts a signature pad in a DialogFragment and hands the drawn signature, resized, to a caller
 * callback. onCreateView inflates the layout and binds the pad and the three buttons, and
 * onActivityCreated then sets up the pen. show(FragmentManager, OnResult) stores the callback
 * before showing. The ok button passes the bitmap through BitmapUtil.resizeBitmap with 520, calls
 * the callback and closes.
 */
package com.ixrarel.doctor.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norravex.kits.utils.DimenUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.BitmapUtil;
import com.norravex.widget.signature.SignatureView;
import com.ixrarel.doctor.R;

public class SignatureDialog extends DialogFragment implements View.OnClickListener {
    SignatureView sv_signature;

    public interface OnResult {
        void onResult(Bitmap bitmap);
    }

    private OnResult onResult;

    /**
     * Runs from onActivityCreated, which comes after onCreateView, so sv_signature is already
     * bound. The pen is a red stroke 6 dp wide.
     */
    private void initView() {
        sv_signature.setStrokeWidth(DimenUtil.dip2px(6));
        sv_signature.setPaintColor(Color.RED);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.d_signature_btn_back:
                dismiss();
                break;
            case R.id.d_signature_btn_clear:
                sv_signature.clearCanvas();
                break;
            case R.id.d_signature_btn_ok:
                Bitmap bitmap = sv_signature.getCanvasBitmap();
                // A null bitmap from the pad counts as an empty signature: a toast says the
                // signature is blank and the dialog stays open.
                if (bitmap == null) {
                    ToastUtil.showMessage("签名空白，无法提交");
                    return;
                }
                // Without a callback the signature is dropped, but the dialog still closes.
                if (onResult != null)
                    onResult.onResult(BitmapUtil.resizeBitmap(bitmap, 520));
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // The style has to be set before the dialog is built, so it comes ahead of super.onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranslucentDialog);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_signature, container, false);

        sv_signature = root.findViewById(R.id.d_signature_sv);
        root.findViewById(R.id.d_signature_btn_back).setOnClickListener(this);
        root.findViewById(R.id.d_signature_btn_clear).setOnClickListener(this);
        root.findViewById(R.id.d_signature_btn_ok).setOnClickListener(this);
        return root;
    }

    public void setOnResult(OnResult onResult) {
        this.onResult = onResult;
    }

    public void show(FragmentManager fragmentManager, OnResult onResult) {
        setOnResult(onResult);
        // The tag "SignatureDialog" identifies this fragment in the manager.
        super.show(fragmentManager, "SignatureDialog");
    }
}
