/*
 * Shows a fixed list of language names with a tick on the chosen row, and on "complete" stores the
 * matching language code. It then restarts the app at HomeActivity in a new task. The two arrays
 * are parallel, and a row index picks a code from one by its position in the other.
 */
package com.weltetro.cphone.ui.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.widgets.commonadapter.recyclerview.CommonAdapter;
import com.common.widgets.commonadapter.recyclerview.base.ViewHolder;
import com.weltetro.cphone.R;
import com.weltetro.cphone.app.MyApplication;
import com.weltetro.cphone.base.BaseUIActivity;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.databinding.ActivityLanguageBinding;
import com.weltetro.cphone.ui.HomeActivity;
import com.weltetro.cphone.utils.LanguageUtils;

import java.util.Arrays;

//语言切换
public class LanguageActivity extends BaseUIActivity<ActivityLanguageBinding> {
    /**
     * Display names, kept in the same order and length as languageArr so that row i maps to code
     * i.
     */
    private final String[] languageNameArr={"繁體中文","简体中文","English"
            ,"Tiếng Việt","แบบไทย","日本語","한국인","Русский"};

    private final String[] languageArr={"zh_hant","zh_hans","en","vi","th","ja","ko","ru"};

    private int selectPos=0;


    @Override
    protected ActivityLanguageBinding getBinding() {
        return ActivityLanguageBinding.inflate(getLayoutInflater(),baseUiBinding.contentLayout,true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNormalPage();
        setTitle(getString(R.string.mine_setting_list_language));
        // indexOf gives -1 when the stored language is none of these codes. No row is then ticked,
        // and "complete" does nothing until a row is tapped.
        selectPos=Arrays.asList(languageArr).indexOf(AppConfig.getLanguage());
        init();
    }

    private void init(){
        binding.completeTxt.setOnClickListener(this);
        binding.languageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        binding.languageRecyclerView.setAdapter(new CommonAdapter<String>(this,R.layout.item_language, Arrays.asList(languageNameArr)) {
            @Override
            protected void convert(ViewHolder holder, String data, int position) {
                holder.setText(R.id.tv_name,data);
                holder.setVisible(R.id.img,selectPos==position);
                holder.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the position captured at bind time and redraws every row so that
                        // only one tick shows.
                        selectPos=position;
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.complete_txt){
            if (selectPos<0){
                return;
            }
            changeLanguage(languageArr[selectPos]);
        }
    }

    public void changeLanguage(String language){
        // Below API 24 the locale is applied to the application object right away. On newer
        // versions only the stored setting changes here.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.N){
            LanguageUtils.changeAppLanguage(MyApplication.getInstance(),language);
        }

        AppConfig.setLanguage(language);

        Intent intent=new Intent(this,HomeActivity.class);
        // Clears the existing task so every screen is rebuilt from HomeActivity under the new
        // language.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

        //禁用掉activity的切换动画
        overridePendingTransition(0,0);
    }

}
