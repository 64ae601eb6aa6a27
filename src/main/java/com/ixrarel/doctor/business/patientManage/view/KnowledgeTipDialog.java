/*
 * Full-screen dialog that shows a title and a scrollable description and closes from its X image.
 * Views are bound in onCreate, which Dialog runs on the first show, so showDialog calls show
 * before setting the texts. Setting them earlier would hit null fields the first time.
 */
package com.ixrarel.doctor.business.patientManage.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrarel.doctor.R;

public class KnowledgeTipDialog extends Dialog {
    ImageView iv_x;
    TextView  tv_name;
    TextView  tv_desc;

    public KnowledgeTipDialog(Context context) {
        super(context);
    }

    private void initView() {
        // Stretches the window to match the parent in both directions, so the dialog fills the
        // screen.
        this.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        iv_x = (ImageView) findViewById(R.id.iv_x);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        // Lets a long description scroll inside the TextView instead of being cut off.
        tv_desc.setMovementMethod(ScrollingMovementMethod.getInstance());
        iv_x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_knowledge_tip);
        // Colour 0 is fully transparent, so only the layout's own background shows around the
        // content.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        initView();
    }

    public KnowledgeTipDialog showDialog(String name, String str) {
        // While the dialog is already showing, the new name and text are ignored; it returns this
        // for chaining in both branches.
        if (isShowing()) {
            return this;
        } else {
            show();
            tv_name.setText(name);
            tv_desc.setText(str);
        }
        return this;
    }
}
