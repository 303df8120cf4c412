/*
 * Creates a new tag or renames an existing one. initView reads the "id" and "name" extras; an
 * empty id means create and a present id means edit. The finish click sends user_id and type_name,
 * plus type_id when editing, through the UserFavPresenter. addTagResult returns the entered name
 * to the caller with RESULT_OK and posts a sticky "EDIT_TAG" event before closing the screen.
 * Errors are only toasted, and the screen stays open.
 */
package com.pelrino.goood.module.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelrino.goood.R;
import com.pelrino.goood.common.EventMsg;
import com.pelrino.goood.common.IntentConstants;
import com.pelrino.goood.module.base.BaseMvpActivity;
import com.pelrino.goood.mvp.model.CollectionsModel;
import com.pelrino.goood.mvp.model.CommonResultModel;
import com.pelrino.goood.mvp.model.FavTagModel;
import com.pelrino.goood.mvp.presenter.UserFavPresenter;
import com.pelrino.goood.mvp.view.IUserFavView;
import com.pelrino.goood.utils.AppManager;
import com.pelrino.goood.utils.CommonUtils;
import com.pelrino.goood.utils.LangUtils;
import com.pelrino.goood.utils.RetrofitFactory;
import com.pelrino.goood.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditTagActivity extends BaseMvpActivity<UserFavPresenter> implements IUserFavView  {


    @BindView(R.id.et_tag_name)
    EditText etTagName;

    /**
     * tagId selects edit or add in onViewClicked; name only fills the field at start.
     */
    private String  tagId,name;


    @Override
    public void initView() {

        Intent intent = getIntent();
        tagId = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        // With no name given, the field starts empty and shows a hint instead.
        if(!TextUtils.isEmpty(name))
            etTagName.setText(name);
        else {
            etTagName.setText("");
            etTagName.setHint(LangUtils.str("Insert tag name","请输入标签名字"));
        }

    }

    @Override
    public void getData() {

    }


    @Override
    public int getLayout() {
        return R.layout.activity_edit_tag;
    }

    @OnClick({R.id.ll_cancel, R.id.ll_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.ll_finish:
                // Sent as typed; an empty name is not rejected here.
                String tagName = etTagName.getText().toString();
                // Without a user id the click does nothing, and no message is shown.
                if(!TextUtils.isEmpty(CommonUtils.getUserId())){
                    Map<String,String> map = new HashMap<>();
                    map.put("user_id", CommonUtils.getUserId());
                    map.put("type_name",tagName);
                    // For example, id "12" sends type_id "12" through editAddTag, while a missing
                    // or empty id goes to doAddTag without type_id.
                    if(!TextUtils.isEmpty(tagId)){
                        map.put("type_id",tagId);
                        favPresenter.editAddTag(RetrofitFactory.getRequestBody(new Gson().toJson(map)));

                    }else {

                        favPresenter.doAddTag(RetrofitFactory.getRequestBody(new Gson().toJson(map)));

                    }
                }

                break;
        }
    }


    /**
     * Assigned only in setPresenter, which must run before the finish click.
     */
    private UserFavPresenter favPresenter;

    @Override
    public void setPresenter(UserFavPresenter presenter) {
        // A presenter is built only when the argument is null.
        if(presenter==null){
            favPresenter = new UserFavPresenter();
            favPresenter.attachView(this);
        }
    }

    /**
     * Handles the results of both the add request and the edit request.
     */
    @Override
    public void addTagResult(CommonResultModel model) {

        Intent intent = new Intent();
        // Reads the field again at result time, so the name returned is whatever the field holds
        // now.
        intent.putExtra(IntentConstants.TAG_KEY, etTagName.getText().toString());
        setResult(RESULT_OK,intent);
        ToastUtils.showShort(this, LangUtils.str("Success","操作成功"));
        // A sticky post, so subscribers that register after this screen closes still receive the
        // event.
        EventBus.getDefault().postSticky(new EventMsg("EDIT_TAG"));
        AppManager.getAppManager().finishActivity();


    }

    @Override
    public void addFavResult(CommonResultModel model) {

    }

    @Override
    public void favResult(CollectionsModel model) {

    }

    @Override
    public void hasFav(boolean fav) {

    }

    @Override
    public void favTagResult(FavTagModel model) {

    }

    @Override
    public void requestError(String message) {

        // No loading indicator was shown for this request, so only the message is displayed.
        ToastUtils.showShort(this,message);
    }
}
