/*
 * Debug server picker: it sets the shared base address for network calls from the chosen index,
 * then closes the hosting activity.
 */
package com.melberex.fragment;

import android.view.View;

import com.classic.okhttp.AppConfig;

class ServerSwitchListener implements View.OnClickListener {
    final MineFragment fragment;
    final int serverIndex;

    ServerSwitchListener(MineFragment fragment, int serverIndex) {
        this.fragment = fragment;
        this.serverIndex = serverIndex;
    }

    @Override
    public void onClick(View v) {
        // 按选中的序号切换服务器地址
        switch (serverIndex) {
            case 0:
                // Indexes 0, 1 and 2 each choose one of three fixed addresses; any other index
                // leaves AppConfig.baseUrl as it was.
                AppConfig.baseUrl = "http://server1.example:8080/api/";
                break;
            case 1:
                AppConfig.baseUrl = "https://server2.example/api/";
                break;
            case 2:
                AppConfig.baseUrl = "https://server3.example/api/";
                break;
        }
        // The activity is closed even if the address did not change.
        fragment.getActivity().finish();
    }
}
