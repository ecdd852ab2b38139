/*
 * The view model owns the network list and the connection. The adapter sends a tapped network back
 * to connect, and each list update first gives the adapter the current network so it can mark that
 * row. Real scanning runs only with fine location permission; otherwise a sample list is loaded.
 * Every connection waits on a rewarded ad, and locked networks ask for a password first.
 */
package com.ju.lang.web.page.wifi.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ju.lang.web.page.wifi.adapter.TorreRixWifiListAdapter
import com.ju.lang.web.page.wifi.data.TorreRixWifiInfo
import com.ju.lang.web.page.wifi.dialog.TorreRixWiFiPasswordInputDialog
import com.ju.lang.web.page.wifi.vm.TorreRixWifiListViewModel
import com.ju.lang.wifi.R

/**
 * Wi-Fi 列表：扫描附近 Wi-Fi（无定位权限时展示示例列表），加密的先输入密码，看完激励视频后连接
 */
class TorreRixWifiListFragment : Fragment(R.layout.fragment_wifi_list) {

    private lateinit var viewModel: TorreRixWifiListViewModel
    private lateinit var adapter: TorreRixWifiListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[TorreRixWifiListViewModel::class.java]
        viewModel.init(requireContext())
        adapter = TorreRixWifiListAdapter { connect(it) }
        view.findViewById<RecyclerView>(R.id.rv_wifi).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@TorreRixWifiListFragment.adapter
        }
        viewModel.wifiList.observe(viewLifecycleOwner) {
            // Set before setList, so the rows bound from the new list already know the connected
            // network.
            adapter.setConnectedInfo(viewModel.currentWifi)
            adapter.setList(it)
        }
        // The permission is only checked here, never requested, so without an earlier grant the
        // sample list is shown.
        val canScan = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        if (canScan) viewModel.scanWifi() else viewModel.loadMockWifiList()
    }

    private fun connect(wifiInfo: TorreRixWifiInfo) {
        val activity = requireActivity()
        if (wifiInfo.isLocked) {
            TorreRixWiFiPasswordInputDialog(activity, wifiInfo.name) { password ->
                viewModel.showRewardAd(activity) { viewModel.connect(wifiInfo, password) }
            }.show()
        } else {
            // An open network connects with an empty password.
            viewModel.showRewardAd(activity) { viewModel.connect(wifiInfo, "") }
        }
    }
}
