/*
 * Collects the profile details entered after registration (name, vehicle, city and gender) and
 * sends them through a LoginViewModel. initParams creates the view model, flattens the shared city
 * table into the nested lists a three-level picker needs, and attaches a watcher that enables
 * confirm only when all three text fields are filled. The city comes from a province, city and
 * area pick; gender comes from two row clicks that switch a pair of checkboxes. When the view
 * model publishes user info, the vehicle text is saved and the main activity replaces this screen.
 */
package com.base.personinfo.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseFragment;
import com.base.MainActivity;
import com.base.R;
import com.base.common.AppConstant;
import com.base.personinfo.fragment.model.LoginViewModel;
import com.base.utils.Event;
import com.base.utils.FunctionUtils;
import com.base.utils.SPUtils;
import com.base.utils.bean.CityJsonBean;
import com.base.utils.bean.UserInfoBean;
import com.base.views.ClearEditText;
import com.base.views.TopBarView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the text watcher for the name, vehicle and city fields.
 */
public class Fragment_Register_Two extends BaseFragment implements TextWatcher {

    @BindView(R.id.head)
    TopBarView head;
    @BindView(R.id.edText_name)
    ClearEditText edText_name;
    @BindView(R.id.edText_car)
    ClearEditText edText_car;
    @BindView(R.id.check_male)
    CheckBox check_male;
    @BindView(R.id.check_female)
    CheckBox check_female;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.edText_city)
    EditText edText_city;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    private LoginViewModel viewModel;
    /**
     * This is the value sent with the update; it stays "男" until a gender row is clicked, whatever
     * the checkboxes show.
     */
    private String gender = "男";
    /**
     * Province level of the picker; index i here matches index i in cityNames and areaNames.
     */
    private List<CityJsonBean> cityList = AppConstant.cityList;
    //市Data
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    //区Data
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed, so a field of only spaces counts as empty; the city field is also filled by the
        // picker's setText, which fires this watcher too.
        String name = edText_name.getText().toString().trim();
        String car = edText_car.getText().toString().trim();
        String city = edText_city.getText().toString().trim();

        if (name.length() > 0 & car.length() > 0 & city.length() > 0) {
            tv_confirm.setEnabled(true);
        } else {
            tv_confirm.setEnabled(false);
        }
    }

    @OnClick({R.id.tv_confirm, R.id.ll_male, R.id.ll_female, R.id.iv_select})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                String name = edText_name.getText().toString();
                String car = edText_car.getText().toString();
                String city = edText_city.getText().toString();

                // Name and vehicle are saved locally before the request, whether or not it
                // succeeds.
                SPUtils.getDefaultInstance().putString("name", name);
                SPUtils.getDefaultInstance().putString("car", car);
                viewModel.updateUserInfo(name, city, gender, car, getBaseActivity());

                break;
            case R.id.ll_male:
                // Only one choice is kept by hand: the clicked row's checkbox is checked and the
                // other is cleared.
                setGender(true, false);
                gender = "男";
                break;
            case R.id.ll_female:
                setGender(false, true);
                gender = "女";
                break;
            case R.id.iv_select:
                // Hides the soft keyboard before the picker opens.
                FunctionUtils.hideKeyboard(getBaseActivity(), iv_select);
                showCityPicker();
                break;
        }
    }

    private void setGender(boolean male, boolean female) {
        check_male.setChecked(male);
        check_female.setChecked(female);
    }

    /**
     * Builds two lists parallel to cityList: cityNames.get(i) holds the city names of province i,
     * and areaNames.get(i).get(j) holds the areas of city j in that province. For example, a
     * province with two cities of 3 and 4 areas adds a list of 2 names and a list of two area
     * lists sized 3 and 4. It appends without clearing, so it expects one run per instance.
     */
    private void loadCityData() {
        for (int i = 0; i < cityList.size(); i++) {//遍历省份
            ArrayList<String> cityName = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> areas = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int j = 0; j < cityList.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                String cityX = cityList.get(i).getCityList().get(j).getName();
                cityName.add(cityX);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Areas are copied into a new list for each city.
                city_AreaList.addAll(cityList.get(i).getCityList().get(j).getArea());

                areas.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            cityNames.add(cityName);

            /**
             * 添加地区数据
             */
            areaNames.add(areas);
        }
    }

    /**
     * 条件选择器
     */
    private void showCityPicker() {
        // The three selected indices address the parallel lists, and the pieces are joined with no
        // separator, e.g. province "A", city "B", area "C" gives "ABC".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getBaseActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = cityList.get(options1).getPickerViewText()
                        + cityNames.get(options1).get(options2)
                        + areaNames.get(options1).get(options2).get(options3);
                edText_city.setText(tx);
            }
        }).setTitleText("城市选择")
                .setTitleSize(14)
                .setSubCalSize(14)
                .setTitleColor(Color.WHITE)
                .setTextColorCenter(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTextColorOut(Color.WHITE)
                .setTitleBgColor(0xFF333333)
                .setBgColor(Color.BLACK)
                .setContentTextSize(16)
                .build();

        // The three lists passed here must have the same nesting as cityList for the picker's
        // levels to line up.
        pvOptions.setPicker(cityList, cityNames, areaNames); //关联3级
        pvOptions.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_two;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initParams() {
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);

        // Must run before the picker can be shown.
        loadCityData();

        edText_name.addTextChangedListener(this);
        edText_car.addTextChangedListener(this);
        edText_city.addTextChangedListener(this);

        viewModel.getUserInfo().observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                // After a successful update, the vehicle text is stored under "vin" and the main
                // activity replaces this screen.
                SPUtils.getDefaultInstance().putString("vin", edText_car.getText().toString());
                Intent intent = new Intent(getBaseActivity(), MainActivity.class);
                startActivity(intent);
                getBaseActivity().finish();
            }
        });

        head.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back button: with no stored token it only closes the host; with a token it opens
                // the main activity first.
                String token = SPUtils.getDefaultInstance().getString("token");
                if (TextUtils.isEmpty(token)) {
                    getBaseActivity().finish();
                } else {
                    Intent intent = new Intent(getBaseActivity(), MainActivity.class);
                    startActivity(intent);
                    getBaseActivity().finish();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(Event event) {
        // No event code has a case, so every event is ignored.
        switch (event.getCode()) {

        }

    }
}
