/*
 * Backs a pager with the given fragment list: the page count is its size, and page i is the
 * fragment at index i.
 */
package app.earnings.wallet

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentListPagerAdapter(context: Context, fm: FragmentManager, mFragments: ArrayList<Fragment>) : FragmentPagerAdapter(fm) {

    private var fragments: ArrayList<Fragment> = ArrayList()

    init {
        // Holds the caller's list by reference, not a copy.
        this.fragments = mFragments
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
