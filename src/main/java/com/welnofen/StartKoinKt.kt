/*
 * Starts Koin with the application as Android context and the appmodule definitions; call it only
 * once per process.
 */
package com.welnofen

import com.welnofen.base.PayBoardIndicApplication
import com.welnofen.utils.appmodule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

fun initKoin(application: PayBoardIndicApplication) {
    startKoin {
        androidContext(application)
        modules(appmodule)
    }
}
