/*
 * Displays a fixed confirmation screen where both the confirm button and the close area just
 * finish the activity, so nothing else is done here.
 */
package com.talnodor.forum.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qianfanyun.base.base.BaseActivity;
import com.talnodor.forum.R;
import com.talnodor.forum.wedgit.Button.VariableStateButton;

public class PswUpdateSuccessActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.btn_confirm)
    VariableStateButton btnConfirm;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_psw_update_success);
        // Binding has to follow setContentView so the annotated views exist in the inflated
        // layout; otherwise btnConfirm and rlFinish stay null and the listener calls below throw.
        ButterKnife.bind(this);

        setSlideBack();

        rlFinish.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onClick(View v) {
        // This activity registers itself as the listener for exactly two views, and both lead to
        // finish().
        switch (v.getId()){
            case R.id.btn_confirm:
                finish();

                break;
            case R.id.rl_finish:
                finish();

                break;
        }
    }
}
