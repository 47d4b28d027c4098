/*
 * Screen registered with ARouter under the path "/home/HomeActivity" that only sets the
 * HomeLayouts.homeActivity layout on creation.
 */
package cn.talrolor.lib_home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.res.ids.HomeLayouts;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/home/HomeActivity")
public class HomeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(HomeLayouts.homeActivity);
    }
}
