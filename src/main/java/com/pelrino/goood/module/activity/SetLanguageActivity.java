/*
 * Lets the user pick one of two interface languages and store the choice. getData reads the stored
 * code and shows the check mark beside the matching row. Row taps move the mark and set the
 * pending code. The save button writes that code and starts MainActivity in a fresh task, so the
 * app is rebuilt under the new setting.
 */
package com.pelrino.goood.module.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrino.goood.MainActivity;
import com.pelrino.goood.R;
import com.pelrino.goood.common.Contents;
import com.pelrino.goood.module.base.BaseActivity;
import com.pelrino.goood.utils.AppManager;
import com.pelrino.goood.utils.SPUtils;

public class SetLanguageActivity extends BaseActivity {
    @BindView(R.id.iv_chinese)
    ImageView ivChinese;
    @BindView(R.id.iv_english)
    ImageView ivEnglish;
    @BindView(R.id.ll_switch_chinese)
    LinearLayout llSwitchChinese;
    @BindView(R.id.ll_switch_english)
    LinearLayout llSwitchEnglish;
    @BindView(R.id.btnSave)
    Button btnSave;

    // 1 = Chinese, 3 = English
    private int language = 0;

    @Override
    public void getData() {
        // Any stored value other than 3 falls into the else branch and shows the Chinese mark; for
        // example, both 1 and 0 show Chinese.
        int currentLanguage = SPUtils.getInstance(Contents.SP_NAME).getInt(Contents.SP_USER_LANG);
        if (currentLanguage == 3) {
            ivChinese.setVisibility(View.GONE);
            ivEnglish.setVisibility(View.VISIBLE);
        } else {
            ivChinese.setVisibility(View.VISIBLE);
            ivEnglish.setVisibility(View.GONE);
        }
        // Saving without a tap keeps the language shown as checked.
        language = currentLanguage == 3 ? 3 : 1;
    }

    @Override
    public void initView() {

    }

    /**
     * Row taps only move the mark and change the pending code. Nothing is stored until btnSave
     * reaches changeLanguage, and ll_back closes the screen without saving.
     */
    @OnClick({R.id.ll_switch_chinese, R.id.ll_switch_english, R.id.btnSave,R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_switch_chinese:
                ivChinese.setVisibility(View.VISIBLE);
                ivEnglish.setVisibility(View.GONE);
                language = 1;
                break;
            case R.id.ll_switch_english:
                ivChinese.setVisibility(View.GONE);
                ivEnglish.setVisibility(View.VISIBLE);
                language = 3;
                break;
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btnSave:
                changeLanguage(language);
                break;
        }
    }

    /**
     * Writes the code under SP_USER_LANG before the restart, so MainActivity can read the new
     * value. CLEAR_TASK together with NEW_TASK removes every activity in the current task,
     * including this one, and leaves the new MainActivity alone in its task.
     */
    private void changeLanguage(int language) {
        SPUtils.getInstance(Contents.SP_NAME).put(Contents.SP_USER_LANG, language);
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_set_language;
    }
}
