/*
 * Message detail screen that fills its title, time and content views from a serialized message
 * passed in the host activity's intent under the key msgBean.
 */
package com.base.personinfo.fragment;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseFragment;
import com.base.R;
import com.base.utils.Event;
import com.base.utils.bean.MessageBean;
import com.base.views.TopBarView;

public class Fragment_Msg_Detail extends BaseFragment {


    @BindView(R.id.head)
    TopBarView head;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(Event event) {
        switch (event.getCode()) {

            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initParams() {
        Intent intent = getBaseActivity().getIntent();
        // Without the msgBean extra nothing is set and the views keep their layout text; if the
        // extra holds another Serializable type, the cast throws.
        if (intent.hasExtra("msgBean")) {
            MessageBean msgBean = (MessageBean) intent.getSerializableExtra("msgBean");
            tv_title.setText(msgBean.getTitle());
            tv_time.setText(msgBean.getTime());
            // Eight leading spaces indent the first line of the message body.
            tv_content.setText("        " + msgBean.getContent());

        }

    }

}
