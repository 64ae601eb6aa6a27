/*
 * Lets a user send either a bulk chat message (text plus up to nine images) or a set of selected
 * coupons to patients picked on another screen. initData reads the first navigation argument as
 * the mode: 2 loads the coupon list from the server, and any other value shows the text and image
 * editor. Chosen patients are kept in result, picked image paths in selectImages, and ticked
 * coupons in cardList, all shared across the click handlers. Coupon mode sends one server request
 * for all recipients. Message mode starts a SecondReadingUtils countdown whose per-second callback
 * sends to a slice of four recipients on a new thread, and whose end callback closes the progress
 * dialog and leaves the screen.
 */
package com.ixrarel.doctor.business.patientManage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.uitls.SecondReadingUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.HasToolBar;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.bean.SaleCardModel;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.message.rongyun.ChatUtil;
import com.ixrarel.doctor.business.patientManage.PatientService.SelectPatientListNewFragment;
import com.ixrarel.doctor.business.patientManage.adapter.SaleCardListAdapter;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.MyUtil;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc   : 群发信息
 */
@HasToolBar(hasBar = false)
public class GroupSendFragment extends BaseFragment implements View.OnClickListener {


    LinearLayout sendMsmContainer;

    LinearLayout youhuiContainer;

    TextView title;

    TextView linkNames;

    FlexboxLayout flexboxLayout;

    ImageView addOtherImage;

    EditText etContent;

    RecyclerView layoutSaleCard;

    Button btnSend;

    CheckBox ckAllCard;

    /**
     * Paces message sending. Its listener is attached in initView, so sendMessage must not run
     * before initView.
     */
    SecondReadingUtils secondReadingUtils;

    /**
     * Message text captured in sendMessage and read later by the background send threads started
     * from reading().
     */
    String content;

    /**
     * Number of one-second batches needed to reach every recipient. It is set in sendMessage and
     * used by reading() to find the current slice.
     */
    int second = 0;

    /**
     * Request code passed to the photo picker and matched in onActivityResult.
     */
    final private int SELECT_IMAGE = 20;
    private List<String> selectImages = new ArrayList<>();

    /**
     * Selected recipients. Each selection replaces the previous list rather than adding to it.
     */
    private List<PatientBean> result = new ArrayList<>();
    /**
     * Mode taken from the navigation arguments: 2 means coupons, and any other value means a text
     * or image message. It stays 1 when no arguments are passed.
     */
    private int type = 1;
    private String id="";
    /**
     * Time of the last tap on send, used to ignore taps that come less than 800 ms apart.
     */
    private long beforeTime = 0;

    /**
     * Coupons currently ticked in the adapter. In coupon mode, sendMessage refuses to send while
     * this is empty.
     */
    private List<SaleCardModel> cardList = new ArrayList<>();

    private SaleCardListAdapter cardListAdapter;

    private void addLink() {
        Navigate.push(getActivity(), SelectPatientListFragment.class, os -> {
            // A selection that returns an empty list leaves the current recipients and label
            // unchanged.
            if (os != null && os.length > 0) {
                List<PatientBean> list = (List<PatientBean>) os[0];
                if (MyUtil.isEmpty(list))
                    return;
                result.clear();
                result.addAll(list);
                StringBuilder link = new StringBuilder();
                for (int i = 0; i < result.size(); i++) {
                    PatientBean patientBean = result.get(i);
                    if (i == result.size() - 1) {
                        link.append(patientBean.getName());
                    } else {
                        link.append(patientBean.getName() + "、");
                    }
                }
                // The label lists names joined by the enumeration comma, followed by the count.
                // For example, three patients give "A、B、C(3)".
                link.append("(" + result.size() + ")");
                linkNames.setText(link);
            }
        });
    }

    private void addNewLink() {
        Navigate.push(getActivity(), SelectPatientListNewFragment.class, os -> {
            if (os != null && os.length > 0) {
                List<PatientBean> list = (List<PatientBean>) os[0];
                if (MyUtil.isEmpty(list))
                    return;
                result.clear();
                result.addAll(list);
                StringBuilder link = new StringBuilder();
                for (int i = 0; i < result.size(); i++) {
                    PatientBean patientBean = result.get(i);
                    if (i == result.size() - 1) {
                        link.append(patientBean.getName());
                    } else {
                        link.append(patientBean.getName() + "、");
                    }
                }
                link.append("(" + result.size() + ")");
                linkNames.setText(link);
            }
        });
    }

    /**
     * 获取图片项视图
     *
     * @param url 图片路径
     * @return 图片项视图
     */
    private View getImageView(final String url) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_image, null);
        ImageView imageView = contentView.findViewById(R.id.image_item);
        ImageView close = contentView.findViewById(R.id.image_delete);
        GlideUtils.setImgeView(imageView, url);
        close.setOnClickListener(v -> {
            // When nine images are shown, onActivityResult has left out the add button, so
            // removing one brings the button back. For example, closing one of 9 leaves 8 images
            // plus the add button.
            if (selectImages.size() >= 9) {
                selectImages.remove(url);
                flexboxLayout.removeView(contentView);
                flexboxLayout.addView(addOtherImage);
            } else {
                selectImages.remove(url);
                flexboxLayout.removeView(contentView);
            }
        });

        // Each thumbnail is 80dp square, with 10dp top and 20dp right margins converted to pixels.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(MyUtil.dip2px(getContext(), 80), MyUtil.dip2px(getContext(), 80));
        layoutParams.setMargins(0, MyUtil.dip2px(getContext(), 10), MyUtil.dip2px(getContext(), 20), 0);
        contentView.setLayoutParams(layoutParams);
        return contentView;
    }

    @SuppressLint("CheckResult")
    private void getSale(){
        DoctorApiHelper.INSTANCE.getSaleCard().subscribe(saleCardList->{
            // An empty coupon list makes the send button non-clickable, so nothing can be sent in
            // coupon mode.
            if(MyUtil.isEmpty(saleCardList)){
                btnSend.setClickable(false);
                return;
            }
            cardListAdapter.addDataList(saleCardList);
        }, throwable -> {
            ToastUtil.showMessage(throwable.getMessage());
        });
    }

    private void sendMessage(){
        // Recipients are checked first in both modes.
        if (result == null || result.size() <= 0) {
            ToastUtil.showMessage("请添加接收者");
            return;
        }
        if (type == 2) {
            //发送优惠券
            if(MyUtil.isEmpty(cardList)){
                ToastUtil.showMessage("请选择优惠券");
                return;
            }
            sendYouhui();
        } else {
            content = etContent.getText().toString();
            // A message needs either text or at least one image. Each part that is present is sent
            // to each recipient.
            if (selectImages.size() == 0 && TextUtils.isEmpty(content)) {
                ToastUtil.showMessage("发送的消息不能为空");
                return;
            }
            ProgressDialogUtil.showProgressDialog(getActivity(), "消息发送中。。");

            // 每秒发送给4个接收者
            if (this.result.size() % 4 > 0)
                second = this.result.size() / 4 + 1;
            else
                second = this.result.size() / 4;
            secondReadingUtils.start(second);
        }
    }

    // 发送优惠券
    @SuppressLint("CheckResult")
    private void sendYouhui() {
        ProgressDialogUtil.showProgressDialog(getActivity(), "消息发送中...");
        ArrayList<String> ids=new ArrayList<>();
        for(PatientBean patientBean:result){
            // The server call addresses recipients by their chat id, not their patient id.
            ids.add(patientBean.getRyId());
        }
        StringBuilder cardIds=new StringBuilder();
        StringBuilder content=new StringBuilder();
        // The notice text names the current user's nickname and then each coupon name, separated
        // by commas.
        content.append(DoctorInfoConfig.instance().getUserInfo().getNickName()+"医生刚向您发送了");
        for(int i=0;i<cardList.size();i++){
            SaleCardModel card = cardList.get(i);
            if(i==cardList.size()-1){
                cardIds.append(card.getId());
                content.append("一张"+card.getName());
            }else{
                cardIds.append(card.getId()+",");
                content.append("一张"+card.getName()+",");
            }
        }
        // Coupon ids are joined with commas into a single JSON string field, which is sent as the
        // message extra.
        String extra="{\"doctorCouponId\":\""+cardIds.toString()+"\"}";
        DoctorApiHelper.INSTANCE.sendSystemMessage(ids,"type_is_groupMsg_coupon",content.toString(),extra)
                .subscribe(baseEntity -> {
                    ProgressDialogUtil.closeProgressDialog();
                    if(baseEntity.isSuccess()){
                        ToastUtil.showMessage("发送成功");
                        // The screen closes only on a successful response. On failure it stays
                        // open so the user can retry.
                        Navigate.pop(getActivity());
                    }else{
                        ToastUtil.showMessage("发送失败："+baseEntity.getMessage());
                    }
                },throwable -> {
                    ProgressDialogUtil.closeProgressDialog();
                    ToastUtil.showMessage("发送失败："+throwable.getMessage());
                });
    }

    SecondReadingUtils.OnSecondReadingListener onSecondReadingListener = new SecondReadingUtils.OnSecondReadingListener() {
        @Override
        public void start() {

        }

        @Override
        public void reading(int currentSecond) {
            int s = 0, e = 0;
            // The slice starts at (second - currentSecond) * 4 and is cut at result.size() for the
            // last batch. With 10 recipients and second = 3, currentSecond 3 gives 0..4, 2 gives
            // 4..8, and 1 gives 8..10 because 12 is not below 10.
            if ((second - currentSecond) * 4 + 4 < result.size()) {
                s = (second - currentSecond) * 4;
                e = (second - currentSecond) * 4 + 4;
            } else {
                s = (second - currentSecond) * 4;
                e = result.size();
            }
            // Effectively final copies are needed because the lambda cannot capture the reassigned
            // locals s and e.
            int finalS = s;
            int finalE = e;
            // Each tick starts its own thread, so the chat send calls run off the timer's callback
            // thread.
            new Thread(() -> {
                for (int i = finalS; i < finalE; i++) {
                    if (!TextUtils.isEmpty(content)) {
                        ChatUtil.sendTextMessage(result.get(i).getRyId() + "", content, null);
                    }
                    if (selectImages.size() > 0) {
                        ChatUtil.setImageMessages(result.get(i).getRyId() + "", selectImages, null);
                    }
                }
            }).start();

        }

        @Override
        public void end() {
            // Leaves the screen once the countdown ends, without waiting for the started send
            // threads to finish.
            ProgressDialogUtil.closeProgressDialog();
            Navigate.pop(getActivity());
        }
    };

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_group_send;
    }

    @Override
    protected void initView(View content) {
        sendMsmContainer = content.findViewById(R.id.ll_send_msm_container);
        youhuiContainer = content.findViewById(R.id.ll_youhui_container);
        title = content.findViewById(R.id.title);
        linkNames = content.findViewById(R.id.link_names);
        flexboxLayout = content.findViewById(R.id.image_recycle_view);
        addOtherImage = content.findViewById(R.id.add_image_item);
        etContent = content.findViewById(R.id.message_content);
        layoutSaleCard = content.findViewById(R.id.layout_sale_card);
        btnSend = content.findViewById(R.id.send);
        ckAllCard = content.findViewById(R.id.all_check_card);
        // The send button is found again here to attach the click listener, and the same view is
        // stored in btnSend above.
        content.findViewById(R.id.left_icon).setOnClickListener(this);
        content.findViewById(R.id.send).setOnClickListener(this);
        content.findViewById(R.id.add_link).setOnClickListener(this);
        content.findViewById(R.id.add_image_item).setOnClickListener(this);
        content.findViewById(R.id.all_check_card).setOnClickListener(this);
        // The timer is created here, so sendMessage depends on initView having run first.
        secondReadingUtils = new SecondReadingUtils();
        secondReadingUtils.setListener(onSecondReadingListener);
    }


    @Override
    protected void initData() {
        Object[] param = Navigate.getInstance(this).getArgs();
        if (param!=null && param.length>0){
            type= (int) param[0];
            if (type==2) {//type : 2发送优惠券，其他为群发消息
                title.setText("送优惠券");
                sendMsmContainer.setVisibility(View.GONE);
                youhuiContainer.setVisibility(View.VISIBLE);
                ckAllCard.setVisibility(View.VISIBLE);
                // Coupon selections start empty whenever the coupon mode is set up.
                cardList.clear();
                cardListAdapter = new SaleCardListAdapter();
                cardListAdapter.setOnItemClickListener((saleCardModel, aBoolean) -> {
                    // Any single tap switches the adapter to type -1, leaving the bulk select-all
                    // or clear state set by the all-check box.
                    cardListAdapter.setType(-1);
                    if(aBoolean){
                        cardList.add(saleCardModel);
                    }else{
                       cardList.remove(saleCardModel);
                    }
                    // The all-check box follows the selection: it is checked with an "all" label
                    // when every item is ticked, and unchecked with a "selected" count otherwise.
                    if(cardList.size()==cardListAdapter.getItemCount()){
                        ckAllCard.setChecked(true);
                        ckAllCard.setText(String.format("全选(%s)",cardList.size()));
                    }else if(cardList.size()<cardListAdapter.getItemCount()){
                        ckAllCard.setChecked(false);
                        ckAllCard.setText(String.format("已选(%s)",cardList.size()));
                    }
                });
                layoutSaleCard.setLayoutManager(new LinearLayoutManager(getContext()));
                layoutSaleCard.setAdapter(cardListAdapter);
                getSale();
            }else {
                title.setText("群发信息");
                sendMsmContainer.setVisibility(View.VISIBLE);
                youhuiContainer.setVisibility(View.GONE);
                ckAllCard.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                Navigate.pop(this);
                break;
            case R.id.send:
                long current = System.currentTimeMillis();
                // Every tap updates beforeTime, so a series of taps spaced under 800 ms apart
                // keeps being ignored until a gap of at least 800 ms.
                if (current - beforeTime < 800) {
                    beforeTime = current;
                    return;
                }
                beforeTime = current;
               sendMessage();
                break;
            case R.id.add_link:
                // The add-recipient button opens the newer patient selector.
                addNewLink();
                break;
            case R.id.all_check_card:
                //全选优惠券
                cardList.clear();
                if(ckAllCard.isChecked()){
                    cardList.addAll(cardListAdapter.getDataList());
                    ckAllCard.setText(String.format("全选(%s)",cardList.size()));
                    cardListAdapter.setType(1);
                }else{
                    ckAllCard.setText(String.format("已选(%s)",cardList.size()));
                    cardListAdapter.setType(0);
                }
                break;
            case R.id.add_image_item:
                // Limits the picker to the slots left out of nine. For example, with 6 images
                // shown, size is 3.
                size = 9 - selectImages.size();
                ForwardUtil.toPickPhotoActivity(this, size, SELECT_IMAGE);
                break;
            default:
        }
    }


    private int size;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == SELECT_IMAGE) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            if (mSelected == null || mSelected.size() == 0)
                return;
            // All thumbnails are rebuilt from the full list, because new paths are added after the
            // ones already chosen.
            flexboxLayout.removeAllViews();
            selectImages.addAll(mSelected);
            for (int i = 0; i < selectImages.size(); i++) {
                flexboxLayout.addView(getImageView(selectImages.get(i)));
            }
            // The add button is shown again only while there is room for more images, so it
            // disappears at nine.
            if (selectImages.size() < 9) {
                flexboxLayout.addView(addOtherImage);
            }
        }
    }
}
