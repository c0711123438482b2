/*
 * Converts between screen units using the system display metrics, and measures a view outside a
 * layout pass. Every conversion reads Resources.getSystem(), so it uses device-wide density and
 * font scale rather than those of a particular context. measuredWidthOf and measuredHeightOf each
 * run a full measureView and keep one side. The constructor throws, so only the companion members
 * can be used.
 */
package app.core

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

class ViewUtils
{
   public interface ViewClickListener
   {
      public abstract fun onClick(view: View)
   }

   public companion object
   {
      public fun convertToPixels(value: Float, fromUnit: Int): Float
      {
         val sys = Resources.getSystem().displayMetrics
         return when (fromUnit)
         {
            TypedValue.COMPLEX_UNIT_PX -> value
            TypedValue.COMPLEX_UNIT_DIP -> value * sys.density
            TypedValue.COMPLEX_UNIT_SP -> value * sys.scaledDensity
            // A point is 1/72 inch and a millimetre 1/25.4 inch of xdpi, so 72 pt at 420 xdpi
            // gives 420 px; an unknown unit gives 0.
            TypedValue.COMPLEX_UNIT_PT -> value * sys.xdpi * (1.0f / 72)
            TypedValue.COMPLEX_UNIT_IN -> value * sys.xdpi
            TypedValue.COMPLEX_UNIT_MM -> value * sys.xdpi * (1.0f / 25.4f)
            else -> 0.0f
         }
      }

      public fun dpToPx(dp: Float): Int
      {
         val scale = Resources.getSystem().displayMetrics.density
         // Adding 0.5 before truncating rounds positive values to nearest: 10 dp at density 2.625
         // is 26.25, which becomes 26.75 and then 26.
         return (dp * scale + 0.5f).toInt()
      }

      public fun dpToPxInt(dp: Int): Int = dpToPx(dp.toFloat())

      public fun postClickAction(
            view: View,
            listener: ViewClickListener?
      )
      {
         // The listener runs later from the view's message queue; a null listener makes the posted
         // action do nothing.
         view.post { if (listener != null) listener.onClick(view) }
      }

      public fun measuredHeightOf(view: View): Int
      {
         val measuredDimensions = measureView(view)
         return measuredDimensions[1]
      }

      public fun measuredWidthOf(view: View): Int
      {
         val measuredDimensions = measureView(view)
         return measuredDimensions[0]
      }

      public fun measureView(view: View): IntArray
      {
         var lp = view.layoutParams
         if (lp == null)
         {
            lp = ViewGroup.LayoutParams(-1, -2)
         }
         // The width spec is derived from lp.width against a zero parent spec with no padding.
         val childWidthSpec = ViewGroup.getChildMeasureSpec(
               0,
               0,
               lp.width
         )
         val h = lp.height
         val childViewHeightSpec: Int
         // Only a positive lp.height is used as a fixed height. Zero or negative values give a
         // spec of size 0 with mode 0.
         childViewHeightSpec = if (h > 0)
         {
            View.MeasureSpec.makeMeasureSpec(h, 1073741824)
         } else
         {
            View.MeasureSpec.makeMeasureSpec(0, 0)
         }
         view.measure(childWidthSpec, childViewHeightSpec)
         // measure stores its results on the view, so they are read back afterwards, width first.
         return intArrayOf(view.measuredWidth, view.measuredHeight)
      }

      public fun pxToDp(px: Float): Int
      {
         val scale = Resources.getSystem().displayMetrics.density
         return (px / scale + 0.5f).toInt()
      }

      public fun pxToSp(px: Float): Int
      {
         val fontScale = Resources.getSystem().displayMetrics.scaledDensity
         return (px / fontScale + 0.5f).toInt()
      }

      public fun spToPx(sp: Float): Int
      {
         val scale = Resources.getSystem().displayMetrics.scaledDensity
         return (sp * scale + 0.5f).toInt()
      }

      public fun spToPxInt(sp: Int): Int = spToPx(sp.toFloat())
   }

  constructor()
   {
      throw UnsupportedOperationException("u can't instantiate me...")
   }
}
