/*
 * Builds fragments by calling their no-argument constructor through reflection, and attaches at
 * most one value to each one's arguments Bundle under the shared key argKey. The read functions
 * then fetch that value back from inside the fragment. A value only comes back if it was stored
 * and read with matching types, such as createWithInt with readInt. Null values for string,
 * string-list and Parcelable skip the Bundle entirely through create. The object also shows and
 * dismisses DialogFragments by tag.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {
    /**
     * newInstance needs a public no-argument constructor, and the returned fragment has no
     * arguments Bundle.
     */
    fun <T : Fragment> create(tClass: Class<T>): T {
        var fragment: T? = null
        try {
            fragment = tClass.newInstance()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return fragment!!
    }

    fun <T : Fragment> createWithBundle(tClass: Class<T>, args: Bundle): T {
        var fragment: T? = null
        try {
            fragment = tClass.newInstance()
            fragment.arguments = args
        } catch (ex: Exception) {
            // ignore
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
        return fragment!!
    }

    fun <T : Fragment> createWithBoolean(tClass: Class<T>, value: Boolean): T {
        var fragment: T? = null
        try {
            fragment = tClass.newInstance()
            fragment.arguments = Bundle().apply { putBoolean(FragmentUtils.argKey, value) }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return fragment!!
    }

    fun <T : Fragment> createWithInt(tClass: Class<T>, value: Int): T {
        var fragment: T? = null
        try {
            fragment = tClass.newInstance()
            fragment.arguments = Bundle().apply { putInt(FragmentUtils.argKey, value) }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return fragment!!
    }

    fun <T : Fragment> createWithString(tClass: Class<T>, value: String?): T {
        // A null value gives a fragment with no arguments at all, so readString on it returns
        // null.
        if (value == null) return create(tClass)
        var fragment: T? = null
        try {
            fragment = tClass.newInstance()
            fragment.arguments = Bundle().apply { putString(FragmentUtils.argKey, value) }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return fragment!!
    }

    fun <T : Fragment> createWithStringList(tClass: Class<T>, value: ArrayList<String>?): T {
        if (value == null) return create(tClass)
        var fragment: T? = null
        try {
            fragment = tClass.newInstance()
            fragment.arguments = Bundle().apply { putStringArrayList(FragmentUtils.argKey, value) }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return fragment!!
    }

    fun <T : Fragment> createWithParcelable(tClass: Class<T>, value: Parcelable?): T {
        if (value == null) return create(tClass)
        var fragment: T? = null
        try {
            fragment = tClass.newInstance()
            fragment.arguments = Bundle().apply { putParcelable(FragmentUtils.argKey, value) }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return fragment!!
    }

    /**
     * The list is copied into an ArrayList because putParcelableArrayList accepts only that type;
     * an empty list still produces a Bundle.
     */
    fun <T : Fragment> createWithParcelableList(tClass: Class<T>, args: List<Parcelable>): T {
        var fragment: T? = null
        try {
            fragment = tClass.newInstance()
            fragment.arguments = Bundle().apply { putParcelableArrayList(FragmentUtils.argKey, ArrayList(args)) }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return fragment!!
    }


    fun <T : DialogFragment> showFragment(
            tClass: Class<T>, manager: FragmentManager,
            tag: String? = null, parcelable: Parcelable? = null, arguments: Bundle? = null
    ): T {
        var fragment: T? = null
        try {
            fragment = tClass.newInstance()
            // When both parcelable and arguments are given, the arguments Bundle replaces the one
            // holding the Parcelable, so only arguments reaches the dialog.
            if (parcelable != null) {
                fragment.arguments = Bundle().apply { putParcelable(FragmentUtils.argKey, parcelable) }
            }
            if (arguments != null) {
                fragment.arguments = arguments
            }
            // show commits the transaction under tag, and dismissDialog later looks the dialog up
            // by that same tag.
            fragment.show(manager, tag)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return fragment!!
    }

    /**
     * Does nothing when either the manager or the tag is null. A fragment under the tag that is
     * not a DialogFragment makes the cast throw, and the catch below logs it.
     */
    fun dismissDialog(fragmentManager: FragmentManager?, tag: String?) {
        if (fragmentManager != null && tag != null) {
            try {
                (fragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dismissAllowingStateLoss()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Every create and read function in this object uses this one key, so a fragment carries a
     * single value at most.
     */
    const val argKey = "K_ARGS"

    fun <P : Parcelable> readParcelable(fragment: Fragment): P? {
        return fragment.arguments?.getParcelable(FragmentUtils.argKey)
    }

    fun readInt(fragment: Fragment): Int {
        // The -1 fallback applies only when the fragment has no arguments Bundle. For example, a
        // fragment from createWithBoolean has a Bundle with no int, so Bundle.getInt returns 0
        // instead.
        return fragment.arguments?.getInt(FragmentUtils.argKey) ?: -1
    }

    fun readBoolean(fragment: Fragment): Boolean {
        // Gives false both when there is no Bundle and when the key holds no boolean.
        return fragment.arguments?.getBoolean(FragmentUtils.argKey) ?: false
    }

    fun readString(fragment: Fragment): String? {
        return fragment.arguments?.getString(FragmentUtils.argKey)
    }

    fun <T : Parcelable> readParcelableList(fragment: Fragment, tClass: Class<T>): ArrayList<T>? {
        val arguments = fragment.arguments
        // An empty list comes back only when there are no arguments; a Bundle without a list under
        // argKey yields null.
        return if (arguments != null) arguments.getParcelableArrayList(FragmentUtils.argKey) else ArrayList()
    }

    fun readStringList(fragment: Fragment): ArrayList<String>? {
        val arguments = fragment.arguments
        // Same rule as readParcelableList: with no arguments the result is an empty list, and with
        // arguments but no string list it is null.
        return if (arguments != null) arguments.getStringArrayList(FragmentUtils.argKey) else arrayListOf()
    }
}
