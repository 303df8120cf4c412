/*
 * A reply row view that inflates its own layout into itself and fills an avatar, an author name
 * and the reply text from three strings. Every constructor runs init, so the child views are bound
 * before setData is called.
 */
package com.pelrino.goood.widgets.articlecomment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrino.goood.R;

public class ReplyItemLayout extends FrameLayout {

    private View mRootView;
    private SimpleDraweeView iv_avatar;
    private TextView tv_author;
    private TextView tv_comment_content;

    public ReplyItemLayout(Context context) {
        super(context);
        init();
    }

    public ReplyItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReplyItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ReplyItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        // Passing this as the root attaches the inflated views as children of this FrameLayout and
        // returns this, so the lookups below search the widget itself.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.activity_article_comment_reply_view,this);
        iv_avatar = mRootView.findViewById(R.id.iv_avatar);
        tv_author = mRootView.findViewById(R.id.tv_author);
        tv_comment_content = mRootView.findViewById(R.id.tv_comment_content);
    }

    public void setData(String uri,String author,String content){
        iv_avatar.setImageURI(uri);
        tv_author.setText(author);
        // Leading and trailing whitespace is trimmed away; a null content throws here.
        tv_comment_content.setText(content.trim());
    }
}
