package cn.talrolor.lib_home;

import android.os.Bundle;

import app.res.ids.HomeLayouts;
import c.b.k.d_2;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/home/HomeActivity")
public class HomeActivity extends d_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No view-model or binding here, unlike BaseActivity; the layout is set directly.
        setContentView(HomeLayouts.homeActivity);
    }
}
