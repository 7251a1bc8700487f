/*
 * Hosts the earnings screen. onCreate inflates a generic layout, sets up the toolbar with a
 * localized title and a back arrow, and then either puts a WalletsFragment into the container when
 * an auth token is stored or logs the user out and restarts. The companion exposes the bundle key
 * under which each wallet header is handed to its page.
 */
package com.welnofen.ui.earnings

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.util.AppUtils2 as AppUtils
import app.userdata.CommonUtils
import app.userdata.UserPreferences as LocalDB

import com.welnofen.R
import com.welnofen.base.BaseActivity

class EarningActivity : BaseActivity() {

    private var tvTitle: TextView? = null
    private var toolbar: Toolbar? = null
    private var walletsFragment: WalletsFragment? = null


    companion object {
        private var walletHeaderDataKey = "WALLET_HEADER_DATA"
        /**
         * Read-only view of the key that WalletsFragment uses when it puts a header into a
         * DefaultWalletFragment's arguments.
         */
        val headerDataKey: String get() = walletHeaderDataKey
    }
    private fun initObject() {
        tvTitle = findViewById(R.id.tv_title)
        toolbar = findViewById(R.id.toolbar)
        // This must run before the supportActionBar!! calls below, or they would throw on a null
        // action bar.
        setSupportActionBar(toolbar)
        supportActionBar!!.title = ""
        tvTitle?.text = CommonUtils.getLocalizedString(this, R.string.earnings_text)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(resources.getDrawable(R.drawable.back))
    }



    fun openEarningsTransactionsFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        walletsFragment = WalletsFragment()
        // Forwards the launching intent's extras, so the fragment can read WALLET_HISTORY_TYPE
        // from them.
        walletsFragment?.arguments = intent.extras
        fragmentTransaction.replace(R.id.container, walletsFragment!!)
        fragmentTransaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic)
        initObject()
        if (LocalDB.getInstance().getAuthToken(this) != null) {
            openEarningsTransactionsFragment()
        } else {
            AppUtils.logoutAndRestart(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts like the back button.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
