/*
 * A compound row widget that inflates layout_custom_item into itself and shows an optional name
 * label, an EditText for content, a prompt, a unit label, left and right icons and a spacing line.
 * Styled attributes are read once in init into private fields, and applyStyles then pushes those
 * fields onto the child views. setEditable is the one place that turns the EditText into an input:
 * it sets the input type, length filter and digit filter, and swaps in a single internal text
 * watcher. That watcher toggles the clear icon and forwards each change to the outer
 * SimpleTextWatcher given through setTextWatcher. Click handling goes through one shared listener
 * that maps a child view id to a ClickViewType.
 */
package io.orange.exchange.mvp.utils.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import io.orange.exchange.R
import io.orange.exchange.mvp.log.Logger
import io.orange.exchange.mvp.utils.SimpleDoubleTextWatcher
import io.orange.exchange.mvp.utils.SimpleTextWatcher
import io.orange.exchange.mvp.utils.UiUtil

import java.util.Locale
import kotlin.math.min

open class CustomItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {


    /**
     * Child views stay null until bindViews runs after inflate in init, which is why every access
     * goes through safe calls.
     */
    private var nameView: TextView? = null
    private var contentView: EditText? = null
    private var promptView: TextView? = null
    private var spacingLine: View? = null
    private var rightIconView: ImageView? = null
    private var leftIconView: ImageView? = null
    private var unitView: TextView? = null

    /**
     * Called by preventFastClickListener with the kind of child that was tapped; it is set only
     * through setViewClickListener and may be null, in which case taps are ignored.
     */
    private var clickListener: ((ClickViewType) -> Unit)? = null

    /**
     * The outer watcher is read each time an event fires, so it can be set before or after
     * setEditable without attaching it again.
     */
    private var textWatcher: SimpleTextWatcher? = null

    /**
     * Holds the one internal watcher currently attached to the EditText, so setEditable can remove
     * it before adding a new one and repeated calls do not stack watchers.
     */
    private var contentWatcher: TextWatcher? = null

    fun setTextWatcher(textWatcher: SimpleTextWatcher?) {
        this.textWatcher = textWatcher
    }

    //单位
    private var unit: String = ""
    /**
     * One instance is shared by all five clickable children, and the tapped view's id picks the
     * ClickViewType; a view whose id matches no branch does nothing.
     */
    private val preventFastClickListener = OnPreventFastClickListener({
        when (it.id) {
            R.id.ivLeftIcon -> clickListener?.invoke(ClickViewType.LEFT_ICON)
            R.id.ivRightIcon -> clickListener?.invoke(ClickViewType.RIGHT_ICON)
            com.mix.app.R.id.tvName -> clickListener?.invoke(ClickViewType.NAME)
            R.id.tvPrompt -> clickListener?.invoke(ClickViewType.PROMPT)
            R.id.etContent -> clickListener?.invoke(ClickViewType.CONTENT)
        }

    })
    /**
     * Values cached from the styled attributes; for the icon resources, -1 means no icon was
     * given, and applyStyles checks for exactly -1.
     */
    private var name: String? = null
    private var prompt: String? = null
    private var contentText: String? = null
    private var digits: String? = null
    private var promptDrawable: Drawable? = null
    private var leftIconRes: Int = 0
    private var rightIconRes: Int = 0
    private var hint: String? = null
    private var textSize: Float = 0f
    private var minHeight: Int = 0
    private var nameWidth: Int = 0
    private var gravity: Int = 0
    private var rightIconWidth: Int = 0
    private var rightIconMargin: Int = 0
    private var leftIconWidth: Int = 0
    private var leftIconHeight: Int = 0
    private var unableTextColor: Int = 0
    private var enableTextColor: Int = 0
    private var inputType: Int = 0
    private var maxLength: Int = 0
    private var bgColor: Int = 0
    private var editable: Boolean = false
    private var clearable: Boolean = false
    private var alignBottom: Boolean = false
    private var contentBold: Boolean = false
    private var nameBold: Boolean = false
    private var contentTextSize: Float = 0f

    /**
     * The order is fixed: attributes are read first, then the layout is inflated, then views are
     * bound, and only then can applyStyles touch them. If attribute reading throws, the error is
     * logged and the fields keep their declared defaults.
     */
    init {
        try {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CustomItemView,
                defStyleAttr,
                defStyleAttr
            ).apply {
                name = getString(18)
                prompt = getString(21)
                contentText = getString(11)
                digits = getString(4)
                promptDrawable = getDrawable(22)
                leftIconRes = getResourceId(15, -1)
                rightIconRes = getResourceId(23, -1)
                hint = getString(2)
                // Base size in pixels for the name, prompt and unit text, and for the content when
                // contentTextSize is not set.
                textSize = getDimensionPixelOffset(
                    0,
                    UiUtil.getDimensionPixelOffset2(context, R.dimen.sp_15)
                ).toFloat()
                minHeight =
                    getDimensionPixelOffset(28, 0)
                bgColor = getColor(27, 0)
                editable = getBoolean(5, false)
                unit = getString(9) ?: ""
                inputType = getInt(
                    6,
                    InputType.TYPE_CLASS_TEXT
                )
                maxLength = getInt(3, 20)

                enableTextColor = getColor(
                    19,
                    UiUtil.getColor2(context, R.color.enable_text)
                )
                unableTextColor = getColor(
                    12,
                    UiUtil.getColor2(context, R.color.enable_text)
                )
                gravity = getInt(1, Gravity.CENTER_VERTICAL or Gravity.RIGHT)
                nameWidth = getDimensionPixelOffset(20, 0)
                clearable = getBoolean(14, false)
                alignBottom = getBoolean(26, false)
                rightIconWidth =
                    getDimensionPixelOffset(25, 0)
                rightIconMargin =
                    getDimensionPixelOffset(24, 0)
                leftIconWidth = getDimensionPixelOffset(
                    17,
                    UiUtil.getDimensionPixelOffset2(context, R.dimen.dp_26)
                )
                leftIconHeight = getDimensionPixelOffset(
                    16,
                    UiUtil.getDimensionPixelOffset2(context, R.dimen.dp_26)
                )
                // The default of -1 marks the content size as unset, so applyStyles falls back to
                // textSize.
                contentTextSize = getDimensionPixelOffset(
                    13, -1
                ).toFloat()
                contentBold = getBoolean(7, false)
                nameBold = getBoolean(8, false)
                recycle()
            }
        } catch (e: Exception) {
            Logger.logThrowable(e)
        }
        inflate(context, R.layout.layout_custom_item, this)

        bindViews()
        applyStyles()
    }

    /**
     * Sizes are applied in pixels because they were read as pixel offsets. The content starts in
     * unableTextColor, while the name uses enableTextColor.
     */
    private fun applyStyles() {
        nameView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        promptView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        if (contentTextSize > 0) {
            contentView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize)
        } else {
            contentView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        nameView?.setTextColor(enableTextColor)
        if (nameBold) nameView?.setTypeface(null, Typeface.BOLD)
        setName(name)
        contentView?.setText(contentText ?: "")
        contentView?.hint = hint
        if (nameWidth > 0) nameView?.width = nameWidth
        if (contentBold) contentView?.setTypeface(null, Typeface.BOLD)
        contentView?.gravity = gravity
        contentView?.setTextColor(unableTextColor)
        contentView?.setHintTextColor(UiUtil.getColor2(context, R.color.unable_text))
        unitView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        unitView?.setTextColor(unableTextColor)
        // Runs setEditable with the attribute value, so the input type, filters and watcher exist
        // before any user input.
        setEditable(editable)
        setPrompt(prompt)

        // Set up prompt icon
        if (promptDrawable != null) {
            promptView?.visibility = VISIBLE
            promptDrawable?.let {
                // setCompoundDrawables uses the drawable's current bounds, so the bounds must be
                // set first or the icon would not show.
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            }
            promptView?.setCompoundDrawables(null, null, promptDrawable, null)
        }

        // Set up right and left icons
        if (rightIconRes != -1) {
            rightIconView?.setImageResource(rightIconRes)
            rightIconView?.visibility = VISIBLE
            (rightIconView?.layoutParams as LayoutParams).let { lp ->
                if (rightIconWidth > 0) {
                    lp.width = rightIconWidth
                    lp.height = rightIconWidth
                    rightIconView?.layoutParams = lp
                    rightIconView?.setPadding(5, 0, 0, 0)
                }
                if (rightIconMargin > 0) {
                    lp.rightMargin = rightIconMargin
                    lp.leftMargin = rightIconMargin
                    rightIconView?.layoutParams = lp
                }
            }
        } else {
            // When there is no right icon resource and clearable is set, the close icon starts
            // INVISIBLE, which keeps its space, and the watchers show it once there is text. A
            // later setViewClickListener replaces this clear-on-click action.
            if (clearable) {
                rightIconView?.setImageResource(R.drawable.svg_close_1)
                rightIconView?.visibility = INVISIBLE
                rightIconView?.setOnClickListener {
                    contentView?.text?.clear()

                }
            } else {
                rightIconView?.visibility = GONE
            }
        }

        if (leftIconRes != -1) {
            leftIconView?.setImageResource(leftIconRes)
            leftIconView?.visibility = VISIBLE
            (leftIconView?.layoutParams as LayoutParams).let { lp ->
                lp.width = leftIconWidth
                lp.height = leftIconHeight
                leftIconView?.layoutParams = lp
            }
        } else {
            leftIconView?.visibility = GONE
        }

        // Set up the spacing line
        spacingLine?.minimumHeight = minHeight
        spacingLine?.setBackgroundColor(bgColor)

        // Optionally align line to the bottom
        if (alignBottom) {
            (spacingLine?.layoutParams as LayoutParams).let { lp ->
                lp.addRule(ALIGN_PARENT_BOTTOM)
                spacingLine?.layoutParams = lp
            }
        }

        // An empty unit makes the unit view INVISIBLE, not GONE, so it still takes up its space in
        // the layout.
        setUnit(unit)

    }


    private fun bindViews() {
        nameView = findViewById(com.mix.app.R.id.tvName)
        contentView = findViewById(R.id.etContent)
        promptView = findViewById(R.id.tvPrompt)
        spacingLine = findViewById(R.id.spacingLineView)
        rightIconView = findViewById(R.id.ivRightIcon)
        leftIconView = findViewById(R.id.ivLeftIcon)
        unitView = findViewById(R.id.tv_unit)
    }

    /**
     * Both getters return the same EditText instance.
     */
    fun getContentView(): EditText? = contentView

    fun getEtContent(): EditText? = contentView

    /**
     * Trims every character at or below a space, then upper-cases with the default locale, so "
     * abc " becomes "ABC"; empty text is returned unchanged.
     */
    fun getInputContentUpperCase(): String {
        val text = contentView?.text.toString().trim { it <= ' ' }
        return if (TextUtils.isEmpty(text)) text else text.uppercase(Locale.getDefault())
    }

    fun getIvLeftIcon(): ImageView? = leftIconView

    fun getIvRightIcon(): ImageView? = rightIconView

    /**
     * Unlike getInputContentUpperCase, this uses Kotlin's whitespace-based trim.
     */
    fun getText(): String = contentView?.text.toString().trim()

    /**
     * Looks up tvContent by id on each call rather than using a cached field.
     */
    @SuppressLint("WrongViewCast")
    fun getTvContent(): TextView = findViewById(R.id.tvContent)

    fun getTvName(): TextView? = nameView

    @SuppressLint("WrongViewCast")
    fun getTvUnit(): TextView = findViewById(R.id.tv_unit)

    fun clearText() {
        this.contentView?.text?.clear()
    }

    /**
     * Focusability is turned back on first because setEditable(false) turns it off. The keyboard
     * call needs the content view to be bound.
     */
    fun requestInputFocus() {
        contentView?.isFocusable = true
        contentView?.isFocusableInTouchMode = true
        contentView?.requestFocus()
        UiUtil.showKeyboard(contentView!!)
    }


    /**
     * Returning early when the text already matches keeps the cursor where it is and does not fire
     * the watchers again. The cursor index is capped at maxLength because the length filter
     * shortens longer text: 25 characters with maxLength 20 are stored as 20, and the cursor goes
     * to 20.
     */
    fun setContentText(text: String?) {
        if (contentView?.text.toString() == text) return
        if (text != null) {
            contentView?.setText(text)
            try {
                if (editable && text.isNotEmpty()) {
                    val index = min(text.length, maxLength)
                    contentView?.setSelection(index)
                }
            } catch (e: Exception) {
                Logger.logThrowable(e)
            }
        } else {
            contentView?.text?.clear()
        }
    }

    fun setContentTextColor(color: Int) {
        contentView?.setTextColor(color)
    }

    /**
     * Turning editing off sets TYPE_NULL and removes focusability, but the attached watcher stays
     * in place.
     */
    fun setEditable(editable: Boolean) {
        this.editable = editable
        contentView?.isCursorVisible = editable
        contentView?.isFocusable = editable
        contentView?.isFocusableInTouchMode = editable
        if (editable) {
            contentView?.inputType = inputType
            setMaxLength(maxLength)
            if (!digits.isNullOrEmpty()) {
                // The digit key listener is set after inputType because setting the input type
                // replaces the key listener.
                contentView?.keyListener = DigitsKeyListener.getInstance(digits!!)
            }
            contentView?.imeOptions = EditorInfo.IME_ACTION_NEXT
            contentWatcher?.let { contentView?.removeTextChangedListener(it) }
            // Decimal number input uses SimpleDoubleTextWatcher
            if (inputType == InputType.TYPE_NUMBER_FLAG_DECIMAL ||
                inputType == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            ) {
                contentView?.addTextChangedListener(object : SimpleDoubleTextWatcher(2) {
                    // In this branch the outer watcher gets the formatted text from
                    // onTextFormatted, not each raw afterTextChanged.
                    override fun onTextFormatted(formattedText: Editable) {
                        this@CustomItemView.textWatcher?.afterTextChanged(formattedText)
                    }

                    override fun afterTextChanged(s: Editable) {
                        super.afterTextChanged(s)
                        if (this@CustomItemView.clearable) {
                            // This branch checks for empty text without trimming, so "  " shows
                            // the clear icon here, while the plain-text branch hides it.
                            if (s.isNotEmpty()) {
                                getIvRightIcon()?.visibility = VISIBLE
                            } else {
                                getIvRightIcon()?.visibility = INVISIBLE
                            }
                        }
                    }
                }.also { contentWatcher = it })
            } else {
                contentView?.addTextChangedListener(object : SimpleTextWatcher() {
                    override fun afterTextChanged(s: Editable) {
                        if (this@CustomItemView.clearable) {
                            val str = s.toString().trim { it <= ' ' }
                            if (!TextUtils.isEmpty(str)) {
                                getIvRightIcon()?.visibility = VISIBLE
                            } else {
                                getIvRightIcon()?.visibility = INVISIBLE
                            }
                        }
                        // The outer watcher is called after the icon visibility is updated, on
                        // every change.
                        this@CustomItemView.textWatcher?.afterTextChanged(s)
                    }
                }.also { contentWatcher = it })
            }
        } else {
            contentView?.inputType = InputType.TYPE_NULL
        }
    }

    /**
     * Passes the enabled state to the content, both icons, the name and the prompt; the unit view
     * and the spacing line are left as they are.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        contentView?.isEnabled = enabled
        rightIconView?.isEnabled = enabled
        leftIconView?.isEnabled = enabled
        nameView?.isEnabled = enabled
        promptView?.isEnabled = enabled
    }

    fun setHint(hint: String?) {
        contentView?.hint = hint
    }

    fun setHtmlText(text: String?) {
        contentView?.setText(Html.fromHtml(text))
    }

    fun setInputOnFocusChangeListener(onFocusChangeListener: OnFocusChangeListener?) {
        contentView?.onFocusChangeListener = onFocusChangeListener
    }


    /**
     * Replaces every filter on the EditText with a single length filter. It does not change the
     * stored maxLength that setEditable and setContentText use.
     */
    fun setMaxLength(maxLength: Int) {
        contentView?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Empty or null text hides the name with GONE, which frees its space; setPrompt follows the
     * same rule.
     */
    fun setName(text: String?) {
        if (!TextUtils.isEmpty(text)) {
            nameView?.text = text
            nameView?.visibility = VISIBLE
        } else {
            nameView?.text = ""
            nameView?.visibility = GONE
        }
    }

    fun setNameHtmlText(text: String?) {
        nameView?.text = Html.fromHtml(text)
    }

    fun setNameTextColor(color: Int) {
        nameView?.setTextColor(color)
    }

    fun setPrompt(prompt: String?) {
        if (!TextUtils.isEmpty(prompt)) {
            promptView?.text = prompt
            promptView?.visibility = VISIBLE
        } else {
            promptView?.text = ""
            promptView?.visibility = GONE
        }
    }

    /**
     * This sets the same listeners on the name and prompt that setViewClickListener uses, so
     * whichever method is called last decides what tapping them does.
     */
    fun setPromptListener(clickListener: (View) -> Unit) {
        nameView?.setOnClickListener(OnPreventFastClickListener(clickListener))
        promptView?.setOnClickListener(OnPreventFastClickListener(clickListener))
    }

    fun setRequestFocus(requestFocus: Boolean) {
        if (requestFocus) {
            contentView?.requestFocus()
        } else {
            contentView?.clearFocus()
        }
    }

    fun setRightIconResource(resId: Int) {
        rightIconRes = resId
        // -1 hides the icon, which matches the default used when the icon attributes are read.
        if (resId == -1) {
            rightIconView?.visibility = GONE
        } else {
            rightIconView?.setImageResource(resId)
            rightIconView?.visibility = VISIBLE
        }
    }


    fun setSelection(index: Int) {
        contentView?.setSelection(index)
    }

    fun setUnit(unit: String?) {
        if (!TextUtils.isEmpty(unit)) {
            unitView?.text = unit
            unitView?.visibility = VISIBLE
        } else {
            unitView?.visibility = INVISIBLE
        }
    }

    /**
     * The listener is attached to all five children on each call; passing null keeps them
     * clickable but makes taps do nothing.
     */
    fun setViewClickListener(clickListener: ((ClickViewType) -> Unit)?) {
        this.clickListener = clickListener
        rightIconView?.setOnClickListener(preventFastClickListener)
        nameView?.setOnClickListener(preventFastClickListener)
        promptView?.setOnClickListener(preventFastClickListener)
        contentView?.setOnClickListener(preventFastClickListener)
        leftIconView?.setOnClickListener(preventFastClickListener)
    }

    fun setUrl(url: String) {

    }

}
