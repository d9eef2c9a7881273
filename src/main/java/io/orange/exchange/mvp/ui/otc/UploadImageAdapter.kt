/*
 * Binds the slots of an image upload grid. Each item is a type and path pair, or null for the
 * empty add slot. The type decides how the image loads, and editable together with the type
 * decides which callback a tap fires and whether the clear button and example text show. Every
 * callback gets the holder's absolute adapter position.
 */
package io.orange.exchange.mvp.ui.otc

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.R
import io.orange.exchange.utils.ImageViewUtil

internal class UploadImageAdapter(
        var editable: Boolean = true,
        val onAdd: (Int) -> Unit,
        val onDel: (Int) -> Unit,
        val onEx: () -> Unit,
        val onView: (Int) -> Unit) : BaseQuickAdapter<Pair<String/*类型*/, String/*路径*/>, BaseViewHolder>(R.layout.activity_otc_order_detail_item_item) {

    override fun convert(helper: BaseViewHolder, item: Pair<String/*类型*/, String/*路径*/>?) {
        val view = helper.getView<ImageView>(R.id.image);
        // "example" shows a fixed sample drawable, "net" loads item.second through ImageViewUtil,
        // and "video" has Glide load item.second as a bitmap. Any other type decodes item.second
        // as a local file path.
        if (item?.first != null) {
            when (item.first) {
                "example"->
                    view.setImageResource(R.drawable.eg_thumb);
                "net" ->
                    ImageViewUtil.loadImageIfNotEmpty(view.context, view, item.second)
                "video" ->
                    Glide.with(view).asBitmap().load(item.second).into(view);
                else ->
                    view.setImageBitmap(ImageUtils.getBitmap(item.second))
            }
        } else {
            // A null item is the add slot and shows the upload image.
            if (!SmartSpUtil.isNightTheme()) {
                view.setImageResource(R.mipmap.iv_bigup);
            } else {
                view.setImageResource(R.mipmap.iv_bigup);
            }
        }
        // When editable, tapping any non-example slot, including the null add slot, calls onAdd.
        // When not editable, only a "net" image calls onView, and an example slot never reacts to
        // this tap.
        view.setOnClickListener { if (editable&&item?.first!="example") onAdd(helper.absoluteAdapterPosition);else{if(item?.first=="net") onView(helper.absoluteAdapterPosition)} }
        // The clear button shows only for a real, non-example item while editable, and its click
        // checks the same condition again before calling onDel.
        helper.setVisible(R.id.clear,editable&& item!=null&&item?.first!="example");
        helper.getView<View>(R.id.clear).setOnClickListener { if (editable && item!=null&&item?.first!="example") onDel(helper.absoluteAdapterPosition) }
        // Only example slots show the text, and tapping it calls onEx.
        helper.setVisible(R.id.text,item?.first=="example");
        helper.getView<View>(R.id.text).setOnClickListener { if (item?.first=="example") onEx() }
    }
}
