/*
 * Shows a menu of service entries and loads no data itself: initView and getData do nothing, and
 * onViewClicked routes each tap by view id. The job entry opens the job list activity. Every other
 * entry opens the web service activity with a LOAD_TYPE number and a link. The clicks are wired by
 * the companion binding class, which binds exactly the ten ids listed in the annotation.
 */
package com.pelrino.goood.module.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.pelrino.goood.R;
import com.pelrino.goood.module.activity.WebH5ServiceActivity;
import com.pelrino.goood.module.base.BaseFragment;
import com.pelrino.goood.mvp.base.BasePresenter;
import com.pelrino.goood.mvp.view.IHomeView;

public class ServiceFragment extends BaseFragment<BasePresenter<IHomeView>> {


    /**
     * Each call returns a new instance without arguments.
     */
    public static ServiceFragment getInstance() {
        return new ServiceFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_service;
    }

    @Override
    public void initView() {

    }

    @Override
    public void getData() {

    }

    /**
     * Only the ten listed ids reach this method, so the switch has no default; an unmatched id
     * would do nothing.
     */
    @OnClick({R.id.tvAboutUs, R.id.tvIntroduce, R.id.tv_find_talent, R.id.tv_find_work
    , R.id.tv_find_designer, R.id.tv_find_project, R.id.tv_article_adv, R.id.tv_pic_adv, R.id.tv_gongsi_adv, R.id.tv_content_adv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each case body sits in its own block so that every case can declare its own intent
            // variable.
            case R.id.tvAboutUs:
            {

                Intent intent = new Intent(getActivity(), WebH5ServiceActivity.class);
                // Every web entry sends the same two extras. LOAD_TYPE is 0 here and for
                // tvIntroduce, 1 to 3 for the next three web entries, 5 for the picture entry and
                // 4 for the other three.
                intent.putExtra("LOAD_TYPE", 0);
                intent.putExtra("link", "https://www.portal.example/aboutus");
                startActivity(intent);
            }
            break;
            case R.id.tvIntroduce:
            {

                Intent intent = new Intent(getActivity(), WebH5ServiceActivity.class);
                intent.putExtra("LOAD_TYPE", 0);
                intent.putExtra("link", "https://www.portal.example/submissions");
                startActivity(intent);
            }
            break;
            case R.id.tv_find_talent:{

                Intent intent = new Intent(getActivity(), WebH5ServiceActivity.class);
                intent.putExtra("LOAD_TYPE", 1);
                intent.putExtra("link", "https://www.portal.example/job-service-info");
                startActivity(intent);
            }
            break;
            // This is the one entry that opens a native screen, and it passes no extras.
            case R.id.tv_find_work:{

                Intent intent = new Intent(getActivity(), ServiceFindJobActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.tv_find_designer:{

                Intent intent = new Intent(getActivity(), WebH5ServiceActivity.class);
                intent.putExtra("LOAD_TYPE", 2);
                intent.putExtra("link", "https://client.forms.example/VR210F");
                startActivity(intent);
            }
            break;
            case R.id.tv_find_project:{

                Intent intent = new Intent(getActivity(), WebH5ServiceActivity.class);
                intent.putExtra("LOAD_TYPE", 3);
                intent.putExtra("link", "https://www.portal.example/get-project-designer");
                startActivity(intent);
            }
            break;
            case R.id.tv_article_adv:
            {

                Intent intent = new Intent(getActivity(), WebH5ServiceActivity.class);
                intent.putExtra("LOAD_TYPE", 4);
                intent.putExtra("link", "https://www.portal.example/ad-article");
                startActivity(intent);
            }
            break;
            case R.id.tv_pic_adv:
            {

                Intent intent = new Intent(getActivity(), WebH5ServiceActivity.class);
                intent.putExtra("LOAD_TYPE", 5);
                // Same link as the tv_gongsi_adv entry below, but with LOAD_TYPE 5 instead of 4.
                intent.putExtra("link", "https://www.portal.example/vip-company-register");
                startActivity(intent);
            }
            break;
            case R.id.tv_gongsi_adv:
            {

                Intent intent = new Intent(getActivity(), WebH5ServiceActivity.class);
                intent.putExtra("LOAD_TYPE", 4);
                intent.putExtra("link", "https://www.portal.example/vip-company-register");
                startActivity(intent);
            }
            break;
            case R.id.tv_content_adv:
            {

                Intent intent = new Intent(getActivity(), WebH5ServiceActivity.class);
                intent.putExtra("LOAD_TYPE", 4);
                intent.putExtra("link", "https://www.portal.example/article-recommendation");
                startActivity(intent);
            }
            break;
        }
    }
}
