/*
 * A dialog that asks for a 0 to 5 star rating, then either opens the app's store listing (five
 * stars) or switches to a feedback form that composes an email. Every clickable view shares one
 * handler, onClick, which changes the rating and redraws through showRating. The visibility of
 * secondIcon records the current step: visible means the rating step, gone means the feedback
 * form. The lazy view lookups assert non-null, so they may only be read once onCreateView has
 * returned a view, and finishOnClose is filled from the "data" argument that show writes.
 */
package rateus

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.settings.SettingsManager
import live.weather.vitality.local.channel.forecast.R

class RateUsDialog : DialogFragment(), View.OnClickListener {

    /**
     * Each lazy lookup runs once, on first access, and keeps its result; reading one before the
     * fragment has a view throws because of the non-null assertion.
     */
    val closeButton by lazy { view?.findViewById<ImageView>(R.id.iv_close)!! }
    val logo by lazy { view?.findViewById<ImageView>(R.id.iv_logo)!! }

    val star1 by lazy { view?.findViewById<ImageView>(R.id.iv_star1)!! }
    val star2 by lazy { view?.findViewById<ImageView>(R.id.iv_star2)!! }
    val star3 by lazy { view?.findViewById<ImageView>(R.id.iv_star3)!! }
    val star4 by lazy { view?.findViewById<ImageView>(R.id.iv_star4)!! }
    val star5 by lazy { view?.findViewById<ImageView>(R.id.iv_star5)!! }

    val promptText by lazy { view?.findViewById<TextView>(R.id.tv_prompt)!! }
    val titleText by lazy { view?.findViewById<TextView>(R.id.tv_title)!! }
    val messageText by lazy { view?.findViewById<TextView>(R.id.tv_message)!! }
    val actionButton by lazy { view?.findViewById<TextView>(R.id.tv_action)!! }
    val footerLayout by lazy { view?.findViewById<FrameLayout>(R.id.fl_footer)!! }
    val ratingLayout by lazy { view?.findViewById<LinearLayout>(R.id.ll_rating)!! }

    val secondIcon by lazy { view?.findViewById<ImageView>(R.id.iv_second_icon)!! }
    val firstIcon by lazy { view?.findViewById<ImageView>(R.id.iv_first_icon)!! }
    val headerText by lazy { view?.findViewById<TextView>(R.id.tv_header)!! }

    val feedbackLayout by lazy { view?.findViewById<LinearLayout>(R.id.ll_feedback)!! }
    val feedbackInput by lazy { view?.findViewById<AppCompatEditText>(R.id.et_feedback)!! }
    val checkbox1 by lazy { view?.findViewById<AppCompatCheckBox>(R.id.cb_feedback1)!! }
    val checkbox2 by lazy { view?.findViewById<AppCompatCheckBox>(R.id.cb_feedback2)!! }
    val checkbox3 by lazy { view?.findViewById<AppCompatCheckBox>(R.id.cb_feedback3)!! }
    val checkbox4 by lazy { view?.findViewById<AppCompatCheckBox>(R.id.cb_feedback4)!! }
    val checkbox5 by lazy { view?.findViewById<AppCompatCheckBox>(R.id.cb_feedback5)!! }

    /**
     * Star count from 0 to 5, changed only by star taps in onClick; a value of 5 sends the action
     * button down the store path.
     */
    @JvmField
    var rating = 0
    /**
     * When true, the close button finishes the host activity instead of only dismissing;
     * onViewCreated overwrites it from the arguments.
     */
    @JvmField
    var finishOnClose = false

    fun surtic() {
    }

    /**
     * Fills stars up to the rating, for example 3 gives stars 1 to 3 selected and 4 to 5
     * unselected; a value outside 0 to 5 still redraws stars and the enabled state but matches no
     * branch below, so texts and logo keep their last values.
     */
    fun showRating(rating: Int) {
        listOf(star1, star2, star3, star4, star5).forEachIndexed { index, imageView ->
            if ((index + 1) <= rating) {
                imageView.setImageResource(R.drawable.ic_star_selected)
            } else {
                imageView.setImageResource(R.drawable.ic_star_unselected)
            }
        }
        // A disabled button at rating 0 means the action branch in onClick is reached only with a
        // rating of 1 to 5.
        actionButton.isEnabled = rating > 0
        // Ratings 1 to 4 share the rate label and only 5 shows the store label, matching the
        // rating == 5 test in onClick; the footer is shown for 1 to 5 but this block never hides
        // it again at 0.
        when (rating) {
            0 -> {
                promptText.visibility = View.VISIBLE
                titleText.visibility = View.GONE
                messageText.visibility = View.GONE
                logo.setImageResource(R.drawable.img_rate_high)
                actionButton.setText(R.string.rate_action_rate)
            }
            1 -> {
                titleText.setText(R.string.rate_title_low)
                messageText.setText(R.string.rate_message_low)
                promptText.visibility = View.GONE
                titleText.visibility = View.VISIBLE
                messageText.visibility = View.VISIBLE
                logo.setImageResource(R.drawable.img_rate_low)
                actionButton.setText(R.string.rate_action_rate)
                footerLayout.visibility = View.VISIBLE
            }
            // Two and three differ from one only in the logo image.
            2, 3 -> {
                titleText.setText(R.string.rate_title_low)
                messageText.setText(R.string.rate_message_low)
                promptText.visibility = View.GONE
                titleText.visibility = View.VISIBLE
                messageText.visibility = View.VISIBLE
                logo.setImageResource(R.drawable.img_rate_medium)
                actionButton.setText(R.string.rate_action_rate)
                footerLayout.visibility = View.VISIBLE
            }
            4 -> {
                titleText.setText(R.string.rate_title_high)
                messageText.setText(R.string.rate_message_thanks)
                promptText.visibility = View.GONE
                titleText.visibility = View.VISIBLE
                messageText.visibility = View.VISIBLE
                logo.setImageResource(R.drawable.img_rate_high)
                actionButton.setText(R.string.rate_action_rate)
                footerLayout.visibility = View.VISIBLE
            }
            5 -> {
                titleText.setText(R.string.rate_title_high)
                messageText.setText(R.string.rate_message_thanks)
                promptText.visibility = View.GONE
                titleText.visibility = View.VISIBLE
                messageText.visibility = View.VISIBLE
                logo.setImageResource(R.drawable.img_rate_high)
                actionButton.setText(R.string.rate_action_store)
                footerLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds a code list such as "1,3," for checked boxes 1 and 3, trailing comma kept; the body
     * is OS release, brand and model, then a "checkbox:" line, a blank line and the typed text,
     * which is empty when the field is empty.
     */
    fun sendFeedbackEmail(context: Context?) {
        val message = feedbackInput.text?.toString() ?: ""
        val stringBuilder = StringBuilder()
        if (checkbox1.isChecked)
            stringBuilder.append("1,")
        if (checkbox2.isChecked)
            stringBuilder.append("2,")
        if (checkbox3.isChecked)
            stringBuilder.append("3,")
        if (checkbox4.isChecked)
            stringBuilder.append("4,")
        if (checkbox5.isChecked)
            stringBuilder.append("5,")
        // SENDTO with a mailto URI limits the chooser to apps that handle email; the subject uses
        // the fragment's getString, which needs the fragment to be attached.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:feedback@company.example")
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_send))
            putExtra(Intent.EXTRA_TEXT, "${Build.VERSION.RELEASE}, ${Build.BRAND}, ${Build.MODEL} \ncheckbox:$stringBuilder\n \n$message")
        }
        // With a null context the safe call skips the launch and nothing is sent.
        context?.startActivity(
            Intent.createChooser(
                emailIntent,
                context.getString(R.string.feedback_send)
            )
        )
    }

    /**
     * A market URI for this package; if no app handles it, the exception is caught and printed, so
     * the caller still goes on to dismiss the dialog.
     */
    fun openStoreListing(activity: Activity) {
        val uri = Uri.parse("market://details?id=" + activity.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * The flag travels in the arguments bundle under "data" instead of the field, so it is
         * still there when the fragment is recreated; onViewCreated copies it into finishOnClose.
         */
        fun show(fm: FragmentManager, finishOnClose: Boolean = false) = RateUsDialog().apply {
            arguments = Bundle().apply {
                putBoolean("data", finishOnClose)
            }
        }.let { it.show(fm, "RateUsDialog") }
    }

    override fun onClick(view: View?) {
        // Stars react only while the rating step is shown; tapping the selected star again lowers the rating by one
        when (view) {
            closeButton -> if (!finishOnClose) dismissAllowingStateLoss() else activity?.finish()
            // Tapping star n sets the rating to n, or to n - 1 if it was already n: with rating 3,
            // star3 gives 2 and star5 gives 5.
            star1 -> if (secondIcon.visibility == View.VISIBLE) {
                rating = if (rating == 1) 0 else 1
                showRating(rating)
                track()
            }
            star2 -> if (secondIcon.visibility == View.VISIBLE) {
                rating = if (rating == 2) 1 else 2
                showRating(rating)
                track()
            }
            star3 -> if (secondIcon.visibility == View.VISIBLE) {
                rating = if (rating == 3) 2 else 3
                showRating(rating)
                track()
            }
            star4 -> if (secondIcon.visibility == View.VISIBLE) {
                rating = if (rating == 4) 3 else 4
                showRating(rating)
                track()
            }
            star5 -> if (secondIcon.visibility == View.VISIBLE) {
                rating = if (rating == 5) 4 else 5
                showRating(rating)
                track()
            }
            // On the rating step a five-star rating is stored as rated and opens the store; any
            // lower rating moves to the feedback form instead of closing.
            actionButton -> {
                if (secondIcon.visibility == View.VISIBLE) {
                    if (rating == 5) {
                        SettingsManager.RateStore.setRated(true)
                        SettingsManager.RateStore.setRatedFiveStars(true)
                        openStoreListing(requireActivity())
                        dismissAllowingStateLoss()
                    } else {
                        // Switch from the rating step to the feedback form
                        ratingLayout.visibility = View.GONE
                        firstIcon.visibility = View.GONE
                        // Converts dp to pixels: 48 dp at density 2.0 gives 96 px, and the 24 dp
                        // star height below gives 48 px.
                        logo.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            height = (48 * resources.displayMetrics.density).toInt()
                            topMargin = 0
                        }
                        star1.updateLayoutParams<ViewGroup.LayoutParams> {
                            height = (24 * resources.displayMetrics.density).toInt()
                        }
                        star2.updateLayoutParams<ViewGroup.LayoutParams> {
                            height = (24 * resources.displayMetrics.density).toInt()
                        }
                        star3.updateLayoutParams<ViewGroup.LayoutParams> {
                            height = (24 * resources.displayMetrics.density).toInt()
                        }
                        star4.updateLayoutParams<ViewGroup.LayoutParams> {
                            height = (24 * resources.displayMetrics.density).toInt()
                        }
                        star5.updateLayoutParams<ViewGroup.LayoutParams> {
                            height = (24 * resources.displayMetrics.density).toInt()
                        }
                        // Hiding secondIcon is what marks the feedback step: later action taps
                        // take the send branch and star taps are ignored.
                        secondIcon.visibility = View.GONE
                        headerText.visibility = View.GONE
                        feedbackLayout.visibility = View.VISIBLE
                        actionButton.setText(R.string.feedback_send)
                    }
                } else {
                    // The email is started before dismissing, while the fragment is still
                    // attached, because sendFeedbackEmail reads its views and calls getString.
                    SettingsManager.RateStore.setRated(true)
                    sendFeedbackEmail(context)
                    dismissAllowingStateLoss()
                    ToastUtils.show(context, R.string.rate_message_thanks)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The transparent window background means only the inflated layout's own drawing is
        // visible, not the window's default background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Both layouts must contain every id the lazy lookups use, or the first access to a
        // missing one throws.
        return inflater.inflate(if (ScreenUtils.isTablet(resources)) R.layout.dialog_rate_us_tablet else R.layout.dialog_rate_us, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set here because this is the first point at which the lazy view properties
        // can resolve.
        closeButton.setOnClickListener(this)
        star1.setOnClickListener(this)
        star2.setOnClickListener(this)
        star3.setOnClickListener(this)
        star4.setOnClickListener(this)
        star5.setOnClickListener(this)
        actionButton.setOnClickListener(this)
        // Falls back to false when no arguments or no "data" key were given, such as when the
        // dialog is created without show.
        finishOnClose = arguments?.getBoolean("data", false) ?: false
    }
}
