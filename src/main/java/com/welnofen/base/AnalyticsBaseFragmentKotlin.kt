package com.welnofen.base

import androidx.fragment.app.Fragment

/** Base of the Kotlin fragments that build their own view. */
abstract class AnalyticsBaseFragmentKotlin : Fragment()
