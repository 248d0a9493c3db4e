/*
 * Feedback form: the user types text, picks up to three images through the EasyPhotos album, views
 * or deletes them in a full-screen viewer, and submits through LoginViewModel. imagePaths is
 * shared by the adapter, the viewer and the submit handler, and each change to it is followed by
 * notifyDataSetChanged. On submit, every path is compressed into uploadImages before the text and
 * images are sent.
 */
package com.base.personinfo.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseFragment;
import com.base.R;
import com.base.personinfo.adapter.ErrorImageAdapter;
import com.base.personinfo.fragment.model.LoginViewModel;
import com.base.utils.Event;
import com.base.utils.ImageUtils;
import com.base.views.BigImageView.CompleteImageView;
import com.base.views.BigImageView.FileDownLoader;
import com.base.views.GlideEngine;
import com.base.views.TopBarView;
import com.base.views.base.MultiItemTypeAdapter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */

public class Fragment_Error_Up extends BaseFragment {
    @BindView(R.id.rv_error)
    RecyclerView rv_error;
    @BindView(R.id.rl_take)
    RelativeLayout rl_take;
    private String errorText = "";
    @BindView(R.id.head)
    TopBarView head;
    @BindView(R.id.ed_error)
    EditText ed_error;
    private String phoneNumber = "";
    private String userName = "";
    private ErrorImageAdapter imageAdapter;
    private LoginViewModel loginViewModel;
    @BindView(R.id.tv_num)
    TextView tv_num;
    private List<String> imagePaths = new ArrayList<>();
    private List<String> uploadImages = new ArrayList<>();

    /**
     * Static, so the parameter of the same name in onActivityResult shadows it; that method
     * qualifies it with the class name to compare against 200.
     */
    private static int requestCode = 200;
    private CompleteImageView imageViewer;



    @OnClick({R.id.rl_take})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.rl_take:
                // The picked photos come back in onActivityResult, matched by requestCode.
                EasyPhotos.createAlbum(Fragment_Error_Up.this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.modernApp.fileprovider") // Same as manifest 。
                        .setPuzzleMenu(false)
                        .setCleanMenu(false).start(requestCode);
                break;
        }
    }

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
        return R.layout.fragment_error_up;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initParams() {
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        head.setRightButtonText("提交");
        head.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so repeated submits do not pile up earlier compressed copies; each
                // entry is the compressImage result for the path at the same index.
                uploadImages.clear();
                for (String path : imagePaths) {
                    uploadImages.add(ImageUtils.compressImage(path));
                }
                //提交意见
                loginViewModel.submitOpinion("1234",ed_error.getText().toString(),"10000000000",
                        "张三", uploadImages,getBaseActivity());
            }
        });
        // Built on imagePaths; the code that adds or deletes entries follows each change with
        // notifyDataSetChanged.
        imageAdapter = new ErrorImageAdapter(getBaseActivity(),imagePaths);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false);
        rv_error.setLayoutManager(linearLayoutManager);
        rv_error.setAdapter(imageAdapter);
        // imageViewer is read only when a row is clicked, so it can be created further down in
        // initParams, after this listener is set.
        imageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //查看大图
                imageViewer.setImageUrls(imagePaths,position);
                // A fresh delete listener is set on each open; its position is the viewer's index,
                // shadows the clicked row's, and is used to remove from imagePaths.
                imageViewer.setOnDeleteItemListener(new CompleteImageView.OnDeleteItemListener() {
                    @Override
                    public void onDelete(int position) {
                        //删除
                        imagePaths.remove(position);
                        imageAdapter.notifyDataSetChanged();
                    }
                });
                imageViewer.show();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        imageViewer = new CompleteImageView(getBaseActivity(), new FileDownLoader());

        head.setRightButtonText("提交");
        ed_error.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "abc" shows 3/240, and clearing the field shows 0/240.
                String text = s.toString();
                if (TextUtils.isEmpty(text)){
                    tv_num.setText("0/240");
                }else {
                    int num = text.length();
                    tv_num.setText(""+num+"/240");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no data intent are ignored.
        if (requestCode == Fragment_Error_Up.requestCode && data != null) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            // Only the first picked photo is taken, and only while fewer than three are held:
            // sizes 0, 1 and 2 accept one more, so the list stops at 3.
            if (imagePaths.size() <= 2){
                imagePaths.add(resultPhotos.get(0).path);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }
}
