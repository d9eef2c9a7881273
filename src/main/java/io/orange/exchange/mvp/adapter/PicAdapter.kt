/*
 * Backs a list of Int items with the picture-view row layout, holding the PictureActivity it was
 * created with. For each row, convert looks up the RecyclerView with id gvs and builds a mutable
 * list of three image URL strings, all the same.
 */
package io.orange.exchange.mvp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R
import io.orange.exchange.mvp.ui.PictureActivity

class PicAdapter(private val activity: PictureActivity) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_otc_picview) {

    override fun convert(helper: BaseViewHolder, item: Int?) {
        // 图片列表
        val gridView = helper.getView<RecyclerView>(R.id.gvs)
        // The list is created fresh on every convert call, so no two rows share a list instance.
        val picList = mutableListOf<String>()
        picList.add("https://img-blog.csdnimg.cn/20190917215049261.?x-oss-process=image/watermark,type_ZmFuZ3poZW5naGVpdGk,shadow_10,text_aHR0cHM6Ly9ibG9nLmNzZG4ubmV0L3dlaXhpbl80Mzg0NjA0NQ==,size_16,color_FFFFFF,t_70")
        picList.add("https://img-blog.csdnimg.cn/20190917215049261.?x-oss-process=image/watermark,type_ZmFuZ3poZW5naGVpdGk,shadow_10,text_aHR0cHM6Ly9ibG9nLmNzZG4ubmV0L3dlaXhpbl80Mzg0NjA0NQ==,size_16,color_FFFFFF,t_70")
        picList.add("https://img-blog.csdnimg.cn/20190917215049261.?x-oss-process=image/watermark,type_ZmFuZ3poZW5naGVpdGk,shadow_10,text_aHR0cHM6Ly9ibG9nLmNzZG4ubmV0L3dlaXhpbl80Mzg0NjA0NQ==,size_16,color_FFFFFF,t_70")
    }
}
