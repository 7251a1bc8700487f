/*
 * Registers a Koin module holding single instances of both interceptors, each built from the
 * application. MyApi gets its two arguments through get(), which resolves them by type.
 */
package com.welnofen.utils

import app.network.HeaderInterceptor
import app.network.MyApi
import app.network.NetworkConnectionInterceptor
import com.welnofen.base.PayBoardIndicApplication
import org.koin.dsl.module

val appmodule = module {
    single { NetworkConnectionInterceptor(PayBoardIndicApplication.getInstance()) }
    single { HeaderInterceptor(PayBoardIndicApplication.getInstance()) }
    single { MyApi(get(), get()) }
}
