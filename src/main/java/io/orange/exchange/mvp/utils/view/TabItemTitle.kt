/*
 * Tab header made of a label and an underline that shows only while the tab is selected. Init
 * reads TabItemTitle attributes, inflates layout_tab_title and applies colour, size and underline
 * margins. It sets the selected state last, so setSelected can reach the bound views. Selection is
 * also forwarded to the label, so a colour state list can change with it.
 */
package io.orange.exchange.mvp.utils.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.orange.exchange.R

class TabItemTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    private var textView:TextView? = null
    private var lineView:View? = null
    /**
     * When true, the underline stays hidden whether or not the tab is selected.
     */
    private var hideLine = false

   init {
       val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.TabItemTitle, defStyleAttr, 0)
       val textColor = ta.getColorStateList(1)
       val text = ta.getString(2)
       // A value of 0 is treated as unset for text size, line colour and line width, so those
       // attributes cannot apply 0 itself.
       val textSize = ta.getDimensionPixelSize(0,0)
       val lineColor = ta.getColor(5,0)
       val lineWidth = ta.getDimensionPixelOffset(6,0)
       val selected = ta.getBoolean(7,false)
       hideLine = ta.getBoolean(3,false)
       ta.recycle()

       inflate(context,R.layout.layout_tab_title, this@TabItemTitle)
       textView = findViewById(R.id.tvText)
       lineView = findViewById(R.id.viewLine)

       // Without a textColor attribute, a built-in selector is used, so the label still changes
       // colour with selection.
       if (textColor != null) {
           textView?.setTextColor(textColor)
       }else{
           textView?.setTextColor(context.getColorStateList(R.color.selector_follow_order_title_text))
       }

       if (textSize != 0) {
           textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize.toFloat())
       }
       textView?.text = text ?: ""

       if (lineColor != 0) {
           lineView?.setBackgroundColor(lineColor)
       }

       // The width is used as equal start and end margins, so a larger value gives a shorter line;
       // the cast requires ConstraintLayout params on the line.
       if (lineWidth != 0) {
           (lineView?.layoutParams as LayoutParams).apply {
               marginStart = lineWidth
               marginEnd = lineWidth
           }.run {
               lineView?.layoutParams = this
           }
       }
       // This must run after the views are bound, so the override below can update the label and
       // the underline.
       isSelected = selected
   }

    fun getTextView() = textView

    /**
     * Returns the trimmed label; with no label view, toString on null yields the text "null".
     */
    val text get() = textView?.text.toString().trim()

    /**
     * Example: selected true with hideLine false shows the line, while with hideLine true the line
     * is GONE in both states.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        textView?.isSelected = selected

        if (hideLine.not()) {
            lineView?.visibility = if(selected) View.VISIBLE else View.GONE
        }else{
            lineView?.visibility = View.GONE
        }
    }

    /**
     * 设置文字
     */
    fun setText(text:String){
        textView?.text = text
    }

    /**
     * 清除View缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 查找View
     */
    fun findCachedView(id:Int): View? = viewCache.getOrPut(id) { findViewById<View>(id) ?: return null }

}
