/*
 * Lists system messages in a vertical RecyclerView. initParams fills messages with five
 * MessageBean entries and hands that same list to a SystemMsgAdapter. On an item click it puts the
 * bean at the clicked position into a Bundle under "msgBean". It then starts Activity_Person_View
 * with code 8. useEventBus asks for event delivery to handleEvent.
 */
package com.base.personinfo.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.BaseFragment;
import com.base.R;
import com.base.personinfo.Activity_Person_View;
import com.base.personinfo.My_Person_Config;
import com.base.personinfo.adapter.SystemMsgAdapter;
import com.base.utils.Event;
import com.base.utils.bean.MessageBean;
import com.base.views.TopBarView;
import com.base.views.base.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Sys_Msg extends BaseFragment {
    @BindView(R.id.head)
    TopBarView head;
    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;
    private SystemMsgAdapter adapter;
    /**
     * The adapter shows this list and the click handler indexes into it by position, so both must
     * see the same contents for the positions to match.
     */
    private List<MessageBean> messages = new ArrayList<>();

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(Event event) {
        event.getCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sys_msg;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initParams() {
        // Only the second entry is built with true as its first argument; all five share the same
        // title, text and date strings.
        messages.add(new MessageBean(false, "追风少年", "追风少年追风少年追风少年追风少年追风少年追风少年追风少年追风少年追风少年", "2020-12-12"));
        messages.add(new MessageBean(true, "追风少年", "追风少年追风少年追风少年追风少年追风少年追风少年追风少年追风少年追风少年", "2020-12-12"));
        messages.add(new MessageBean(false, "追风少年", "追风少年追风少年追风少年追风少年追风少年追风少年追风少年追风少年追风少年", "2020-12-12"));
        messages.add(new MessageBean(false, "追风少年", "追风少年追风少年追风少年追风少年追风少年追风少年追风少年追风少年追风少年", "2020-12-12"));
        messages.add(new MessageBean(false, "追风少年", "追风少年追风少年追风少年追风少年追风少年追风少年追风少年追风少年追风少年", "2020-12-12"));
        adapter = new SystemMsgAdapter(getContext(), messages);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        rv_msg.setLayoutManager(layoutManager);
        rv_msg.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // putSerializable requires MessageBean to be Serializable; the receiving activity
                // reads it back under the same "msgBean" key.
                bundle.putSerializable("msgBean", messages.get(position));
                My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 8, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }
}
