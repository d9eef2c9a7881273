/*
 * Holds the chart's indicator configuration: which indicator codes are selected, and one parameter
 * model per indicator. Both are kept in memory and mirrored to the private "tmp.sp" preferences
 * along with the JSON helpers used to store them. Object init reads the selection and the bundled
 * index-params.json asset, and then loadIndicators lays the saved per-code overrides on top.
 * applyIndicators turns the selection into indicator groups on a KLine through createGroup,
 * createIndicator and createParam. setupIndicatorLists shows two pickable lists whose clicks
 * change the selection, save it and redraw. buildIndicatorModel and saveIndicatorModel convert
 * between a stored model and the editable parameter list, and resetIndicator restores one code
 * from the asset.
 */
package io.orange.exchange.kline

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import io.orange.exchange.app.MyApplication
import io.orange.exchange.mvp.utils.UiUtil
import androidx.core.content.edit
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.norvero.IndicatorGroup
import com.github.norvero.KIndicatorModel
import com.github.norvero.KLine
import com.github.norvero.KModel
import com.github.norvero.ParamItem
import com.github.norvero.SPUtil
import com.github.norvero.indicator.ATRIndicator
import com.github.norvero.indicator.BIASIndicator
import com.github.norvero.indicator.BOLLIndicator
import com.github.norvero.indicator.CCIIndicator
import com.github.norvero.indicator.CandleIndicator
import com.github.norvero.indicator.DMIIndicator
import com.github.norvero.indicator.EMAIndicator
import com.github.norvero.indicator.Indicator
import com.github.norvero.indicator.KDJIndicator
import com.github.norvero.indicator.KIndexModel
import com.github.norvero.indicator.MACDIndicator
import com.github.norvero.indicator.MAIndicator
import com.github.norvero.indicator.NoneIndicator
import com.github.norvero.indicator.OBVIndicator
import com.github.norvero.indicator.PSYIndicator
import com.github.norvero.indicator.ROCIndicator
import com.github.norvero.indicator.RSIIndicator
import com.github.norvero.indicator.SARIndicator
import com.github.norvero.indicator.TRIXIndicator
import com.github.norvero.indicator.TimeIndicator
import com.github.norvero.indicator.VOLIndicator
import com.github.norvero.indicator.VRIndicator
import com.github.norvero.indicator.WRIndicator
import com.github.norvero.indicator.params.ATRParam
import com.github.norvero.indicator.params.BIASParam
import com.github.norvero.indicator.params.BOLLParam
import com.github.norvero.indicator.params.CCIParam
import com.github.norvero.indicator.params.CandleParam
import com.github.norvero.indicator.params.DMIParam
import com.github.norvero.indicator.params.EMAParam
import com.github.norvero.indicator.params.IndicatorParam
import com.github.norvero.indicator.params.KDJParam
import com.github.norvero.indicator.params.MACDParam
import com.github.norvero.indicator.params.MAParam
import com.github.norvero.indicator.params.NoneParam
import com.github.norvero.indicator.params.OBVParam
import com.github.norvero.indicator.params.PSYParam
import com.github.norvero.indicator.params.ROCParam
import com.github.norvero.indicator.params.RSIParam
import com.github.norvero.indicator.params.SARParam
import com.github.norvero.indicator.params.TRIXParam
import com.github.norvero.indicator.params.TimeParam
import com.github.norvero.indicator.params.VOLParam
import com.github.norvero.indicator.params.VRParam
import com.github.norvero.indicator.params.WRParam
import com.github.norvero.indicator.toParamMode
import io.orange.exchange.R
import okhttp3.internal.toHexString
import okio.buffer
import okio.source

/**
 * The anonymous TypeToken keeps the full reified type, so generic targets such as lists parse with
 * their element type. Any parse exception is printed and returned as null instead of thrown.
 */
inline fun <reified T> JsonElement.fromJson(gson: Gson = getGson()): T? {
    return try {
        gson.fromJson(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Same as the JsonElement version, for raw JSON text.
 */
inline fun <reified T> String.fromJson(gson: Gson = getGson()): T? {
    return try {
        gson.fromJson(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun getApplication(): Application = MyApplication.application

fun getStringRes(id: Int): String {
    return UiUtil.getCurrentString(id)
}

/**
 * Always false, so loadIndicators always applies the saved overrides.
 */
fun isStubbed(): Boolean = false

/**
 * One Gson instance, created on first use and shared by every helper here.
 */
private val sGson by lazy { Gson() }
fun getGson(): Gson = sGson

/**
 * Every key in this object and in KLineRangeExt ("kIndexSel", "kIndex-<code>", "kRange",
 * "kRangeS") lives in this one private file.
 */
fun getSharedPreferences() =
    getApplication().getSharedPreferences("tmp.sp", Context.MODE_PRIVATE)

fun Any.toJsonString(gson: Gson = getGson()): String {
    return gson.toJson(this)
}

/**
 * Keeps the selected K-line indicators and their parameters and applies them to a [KLine].
 */
object KLineIndexExt {
    /**
     * Ordered selected codes, stored comma-joined under "kIndexSel". Blank pieces are dropped, so
     * a stored "" gives an empty selection, while a missing key gives MA and MACD.
     */
    val selectedCodes = mutableListOf<String>()
    /**
     * Holds only the eight main and sub codes, because loadIndicators filters out the rest. Codes
     * such as "CANDLE" and "TIME" therefore never have a model here.
     */
    val indexModels = mutableListOf<KIndexModel>()

    /**
     * Runs on the first access to the object and reads the asset synchronously, so the application
     * instance must already exist.
     */
    init {
        selectedCodes.addAll(
            getSharedPreferences().getString("kIndexSel", "MA,MACD")!!
                .split(',')
                .filter { it.isNotBlank() }
        )

        // use closes the asset stream after the whole file has been read as UTF-8.
        val json = getApplication().assets.open("index-params.json").use { it.source().buffer().readUtf8() }
        val kIndex: KIndexConfig? = try {
            getGson().fromJson(json, object : TypeToken<KIndexConfig>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // If the asset fails to parse, indexModels stays empty and createIndicator falls back to
        // NoneIndicator for every code except CANDLE and TIME.
        if (kIndex != null) {
            kIndex.klineIndicators?.let { loadIndicators(it) }
        }
    }

    /**
     * Keeps the main and sub indicators of [list] and applies the parameters saved in the preferences.
     */
    fun loadIndicators(list: List<KIndexModel>) {
        indexModels.clear()
        // Replaces the whole list, keeps the asset's order, and drops any model whose name is not
        // a main or sub code.
        indexModels.addAll(list.filter { mainIndicatorCodes().contains(it.name) || subIndicatorCodes().contains(it.name) })

        if (!isStubbed()) {
            val codes = mainIndicatorCodes() + subIndicatorCodes()
            // Reads "kIndex-<code>" for each of the eight codes, for example "kIndex-MA"; missing
            // or unparsable entries are skipped.
            val kIndices: List<KIndexModel> = codes.mapNotNull {
                val s = getSharedPreferences().getString(
                    "kIndex-$it",
                    null
                )
                s?.let { json ->
                    try {
                        getGson().fromJson<KIndexModel>(json, object : TypeToken<KIndexModel>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            }
            // Only value, width, color, visible and ext are copied, and only onto a model with the
            // same name; saved entries whose name has no model are ignored.
            kIndices.forEach { tmpIndex ->
                indexModels.find { it.name == tmpIndex.name }?.also {
                    it.value = tmpIndex.value
                    it.width = tmpIndex.width
                    it.color = tmpIndex.color
                    it.visible = tmpIndex.visible
                    it.ext = tmpIndex.ext
                }
            }
        }
    }

    /**
     * Converts the stored parameters of the indicator [code] into a [KIndicatorModel].
     */
    fun buildIndicatorModel(code: String): KIndicatorModel {
        // A code with no model returns an empty model. Each branch indexes valueEx, visibleEx,
        // widthEx and colorEx directly, so those lists must be long enough for the code: MACD, for
        // example, needs six width and color entries, and a shorter list throws from this method.
        val about = KIndicatorModel(code)
        val indicator = indexModels.firstOrNull { it.name == code } ?: return about
        when (code) {
            "MA" -> {
                // One entry per period, all named with the code, and value i is paired with
                // visibility, width and colour i.
                indicator.valueEx.forEachIndexed { i, it ->
                    about.params.add(
                        ParamItem(
                            code,
                            it,
                            null,
                            null,
                            visible = indicator.visibleEx[i],
                            width = indicator.widthEx[i],
                            color = indicator.colorEx[i]
                        )
                    )
                }
            }
            "EMA" -> {
                indicator.valueEx.forEachIndexed { i, it ->
                    about.params.add(
                        ParamItem(
                            code,
                            it,
                            null,
                            null,
                            visible = indicator.visibleEx[i],
                            width = indicator.widthEx[i],
                            color = indicator.colorEx[i]
                        )
                    )
                }
            }
            "KDJ" -> {
                // The three calculation periods come first and carry only a value, with the third
                // argument 2 passed as is. The K, D and J lines that follow carry only style,
                // taken from indices 0 to 2.
                about.params.add(ParamItem(getStringRes(R.string.string_calc_cycle), indicator.valueEx[0], 2, null, null, null, null))
                about.params.add(ParamItem(getStringRes(R.string.string_moving_average_period_one), indicator.valueEx[1], 2, null, null, null, null))
                about.params.add(ParamItem(getStringRes(R.string.string_moving_average_period_two), indicator.valueEx[2], 2, null, null, null, null))
                about.params.add(
                    ParamItem(
                        "K",
                        null,
                        null,
                        null,
                        visible = indicator.visibleEx[0],
                        width = indicator.widthEx[0],
                        color = indicator.colorEx[0]
                    )
                )
                about.params.add(
                    ParamItem(
                        "D",
                        null,
                        null,
                        null,
                        visible = indicator.visibleEx[1],
                        width = indicator.widthEx[1],
                        color = indicator.colorEx[1]
                    )
                )
                about.params.add(
                    ParamItem(
                        "J",
                        null,
                        null,
                        null,
                        visible = indicator.visibleEx[2],
                        width = indicator.widthEx[2],
                        color = indicator.colorEx[2]
                    )
                )
            }
            "RSI" -> {
                // Each RSI line carries both its period and its style at the same index.
                about.params.add(ParamItem("RSI 1", indicator.valueEx[0], null, null, visible = indicator.visibleEx[0], width = indicator.widthEx[0], color = indicator.colorEx[0]))
                about.params.add(ParamItem("RSI 2", indicator.valueEx[1], null, null, visible = indicator.visibleEx[1], width = indicator.widthEx[1], color = indicator.colorEx[1]))
                about.params.add(ParamItem("RSI 3", indicator.valueEx[2], null, null, visible = indicator.visibleEx[2], width = indicator.widthEx[2], color = indicator.colorEx[2]))
            }
            "WR" -> {
                about.params.add(ParamItem("WR", indicator.valueEx[0], 1, null, visible = indicator.visibleEx[0], width = indicator.widthEx[0], color = indicator.colorEx[0]))
            }
            "OBV" -> {
                // A single value from valueEx[0] feeds MAOBV, while the two styled lines use
                // indices 0 and 1, so valueEx needs one entry and the style lists need two.
                about.params.add(ParamItem("MAOBV", indicator.valueEx[0], 2, null, null, null, null))
                about.params.add(ParamItem("OBV", null, null, null, visible = indicator.visibleEx[0], width = indicator.widthEx[0], color = indicator.colorEx[0]))
                about.params.add(ParamItem("MAOBV", null, null, null, visible = indicator.visibleEx[1], width = indicator.widthEx[1], color = indicator.colorEx[1]))
            }
            "CCI" -> {
                about.params.add(ParamItem("CCI", indicator.valueEx[0], 2, null, null, null, null))
            }
            "MACD" -> {
                about.params.add(ParamItem(getStringRes(R.string.string_short_cycle), indicator.valueEx[0], 2, null, null, null, null))
                about.params.add(ParamItem(getStringRes(R.string.string_long_cycle), indicator.valueEx[1], 2, null, null, null, null))
                about.params.add(ParamItem(getStringRes(R.string.string_moving_average_cycle), indicator.valueEx[2], 2, null, null, null, null))
                about.params.add(
                    ParamItem(
                        "DIF",
                        null,
                        null,
                        null,
                        visible = indicator.visibleEx[0],
                        width = indicator.widthEx[0],
                        color = indicator.colorEx[0]
                    )
                )
                about.params.add(
                    ParamItem(
                        "DEA",
                        null,
                        null,
                        null,
                        visible = indicator.visibleEx[1],
                        width = indicator.widthEx[1],
                        color = indicator.colorEx[1]
                    )
                )
                // Visibility index 2 belongs to the MACD item alone, while the four bar items
                // after it take width and colour from indices 2 to 5. The width and colour lists
                // therefore hold six entries while visibility holds three.
                about.params.add(ParamItem("MACD", visible = indicator.visibleEx[2]))
                about.params.add(ParamItem(getStringRes(R.string.string_long_grow), width = indicator.widthEx[2], color = indicator.colorEx[2]))
                about.params.add(ParamItem(getStringRes(R.string.string_long_fall), width = indicator.widthEx[3], color = indicator.colorEx[3]))
                about.params.add(ParamItem(getStringRes(R.string.string_short_grow), width = indicator.widthEx[4], color = indicator.colorEx[4]))
                about.params.add(ParamItem(getStringRes(R.string.string_short_fall), width = indicator.widthEx[5], color = indicator.colorEx[5]))
            }
            "BOLL" -> {
                about.params.add(ParamItem(getStringRes(R.string.string_calc_cycle), indicator.valueEx[0], 2, null, null, null, null))
                about.params.add(ParamItem(getStringRes(R.string.string_band_width), indicator.valueEx[1], 1, null, null, null, null))
                about.params.add(
                    ParamItem(
                        "MB",
                        null,
                        null,
                        null,
                        visible = indicator.visibleEx[0],
                        width = indicator.widthEx[0],
                        color = indicator.colorEx[0]
                    )
                )
                about.params.add(
                    ParamItem(
                        "UP",
                        null,
                        null,
                        null,
                        visible = indicator.visibleEx[1],
                        width = indicator.widthEx[1],
                        color = indicator.colorEx[1]
                    )
                )
                about.params.add(
                    ParamItem(
                        "DN",
                        null,
                        null,
                        null,
                        visible = indicator.visibleEx[2],
                        width = indicator.widthEx[2],
                        color = indicator.colorEx[2]
                    )
                )
            }
            "SAR" -> {
                // SAR has three numeric inputs and no line styles.
                about.params.add(ParamItem("P", indicator.valueEx[0], 1, null, null, null, null))
                about.params.add(ParamItem("STEP", indicator.valueEx[1], 1, null, null, null, null))
                about.params.add(ParamItem("MAX", indicator.valueEx[2], 1, null, null, null, null))
            }
            "DMI" -> {
                // "ADX" appears twice: first as the second input from valueEx[1], then as a styled
                // line at index 2.
                about.params.add(ParamItem("DI", indicator.valueEx[0], 1, null, null, null, null))
                about.params.add(ParamItem("ADX", indicator.valueEx[1], null, null, null, null, null))
                about.params.add(
                    ParamItem(
                        "PDI",
                        null,
                        null,
                        null,
                        visible = indicator.visibleEx[0],
                        width = indicator.widthEx[0],
                        color = indicator.colorEx[0]
                    )
                )
                about.params.add(
                    ParamItem(
                        "MDI",
                        null,
                        null,
                        null,
                        visible = indicator.visibleEx[1],
                        width = indicator.widthEx[1],
                        color = indicator.colorEx[1]
                    )
                )
                about.params.add(
                    ParamItem(
                        "ADX",
                        null,
                        null,
                        null,
                        visible = indicator.visibleEx[2],
                        width = indicator.widthEx[2],
                        color = indicator.colorEx[2]
                    )
                )
                about.params.add(
                    ParamItem(
                        "ADXR",
                        null,
                        null,
                        null,
                        visible = indicator.visibleEx[3],
                        width = indicator.widthEx[3],
                        color = indicator.colorEx[3]
                    )
                )
            }
            "TRIX" -> {
                // TRIX and MATRIX each carry a value and a style from the same index.
                about.params.add(
                    ParamItem(
                        "TRIX",
                        indicator.valueEx[0],
                        2,
                        null,
                        visible = indicator.visibleEx[0],
                        width = indicator.widthEx[0],
                        color = indicator.colorEx[0]
                    )
                )
                about.params.add(
                    ParamItem(
                        "MATRIX",
                        indicator.valueEx[1],
                        2,
                        null,
                        visible = indicator.visibleEx[1],
                        width = indicator.widthEx[1],
                        color = indicator.colorEx[1]
                    )
                )
            }
            "VOL" -> {
                // Built like MA, but every item is named "MAVOL" instead of the code.
                indicator.valueEx.forEachIndexed { i, it ->
                    about.params.add(
                        ParamItem(
                            "MAVOL",
                            it,
                            null,
                            null,
                            visible = indicator.visibleEx[i],
                            width = indicator.widthEx[i],
                            color = indicator.colorEx[i]
                        )
                    )
                }
            }
            "ROC" -> {
                about.params.add(
                    ParamItem(
                        "ROC",
                        indicator.valueEx[0],
                        2,
                        null,
                        visible = indicator.visibleEx[0],
                        width = indicator.widthEx[0],
                        color = indicator.colorEx[0]
                    )
                )
                about.params.add(
                    ParamItem(
                        "MAROC",
                        indicator.valueEx[1],
                        2,
                        null,
                        visible = indicator.visibleEx[1],
                        width = indicator.widthEx[1],
                        color = indicator.colorEx[1]
                    )
                )
            }
            "ATR" -> {
                // ATR has one numeric input and no line styles.
                about.params.add(ParamItem("ATR", indicator.valueEx[0], 2, null, null, null, null))
            }
            "VR" -> {
                about.params.add(
                    ParamItem(
                        "VR",
                        indicator.valueEx[0],
                        2,
                        null,
                        visible = indicator.visibleEx[0],
                        width = indicator.widthEx[0],
                        color = indicator.colorEx[0]
                    )
                )
                about.params.add(
                    ParamItem(
                        "MAVR",
                        indicator.valueEx[1],
                        2,
                        null,
                        visible = indicator.visibleEx[1],
                        width = indicator.widthEx[1],
                        color = indicator.colorEx[1]
                    )
                )
            }
            "PSY" -> {
                about.params.add(
                    ParamItem(
                        "PSY",
                        indicator.valueEx[0],
                        2,
                        null,
                        visible = indicator.visibleEx[0],
                        width = indicator.widthEx[0],
                        color = indicator.colorEx[0]
                    )
                )
                about.params.add(
                    ParamItem(
                        "MAPSY",
                        indicator.valueEx[1],
                        2,
                        null,
                        visible = indicator.visibleEx[1],
                        width = indicator.widthEx[1],
                        color = indicator.colorEx[1]
                    )
                )
            }
            "BIAS" -> {
                about.params.add(
                    ParamItem(
                        "BIAS 1",
                        indicator.valueEx[0],
                        2,
                        null,
                        visible = indicator.visibleEx[0],
                        width = indicator.widthEx[0],
                        color = indicator.colorEx[0]
                    )
                )
                about.params.add(
                    ParamItem(
                        "BIAS 2",
                        indicator.valueEx[1],
                        2,
                        null,
                        visible = indicator.visibleEx[1],
                        width = indicator.widthEx[1],
                        color = indicator.colorEx[1]
                    )
                )
                about.params.add(
                    ParamItem(
                        "BIAS 3",
                        indicator.valueEx[2],
                        2,
                        null,
                        visible = indicator.visibleEx[2],
                        width = indicator.widthEx[2],
                        color = indicator.colorEx[2]
                    )
                )
            }
        }
        // Codes without a branch return the model with no params.
        return about
    }

    /**
     * Main codes are drawn in the weighted top group with the base chart; sub codes each get their
     * own group. Both functions build a new array on each call.
     */
    fun mainIndicatorCodes() = arrayOf("MA", "EMA", "BOLL")
    /**
     * VOL is a sub code, but setupIndicatorLists leaves it out of the pick lists, and
     * applyIndicators always adds a VOL group.
     */
    fun subIndicatorCodes() = arrayOf("VOL", "MACD", "KDJ", "RSI", "WR")

    fun applyIndicators(kline: KLine) {
        val baseCode = if (KLineRangeExt.isTimeline) "TIME" else "CANDLE"
        // In timeline mode all main overlays are dropped and the group is just ["TIME"].
        // Otherwise, a selection of "MA,MACD" gives a main group of [CANDLE, MA] with weight 2.5.
        val mainGroup = selectedCodes.filter { mainIndicatorCodes().contains(it) && !KLineRangeExt.isTimeline }
            .let { listOf(baseCode) + it }
            .let { createGroup(kline.model, 2.5f, it) }
        // Each selected sub code becomes its own group with weight 1, in selection order.
        val subIndicatorList = selectedCodes.filter { subIndicatorCodes().contains(it) }
            .let { list -> list.map { createGroup(kline.model, codes = listOf(it)) } }
        // Groups are stacked in the order main, VOL, then the subs; if VOL itself is selected, a
        // second VOL group follows the fixed one.
        kline.indicators.newBuilder().clear()
            .group(mainGroup)
            .group(createGroup(kline.model, codes = listOf("VOL")))
            .also { builder ->
                subIndicatorList.forEach { builder.group(it) }
            }
            .build()
        // Both notifications come after build, so the chart recomputes indicators on the new
        // groups and redraws.
        kline.notifyIndicatorsChange()
        kline.notifyDataChange()
    }

    /**
     * No notify call is made here, so the caller must trigger any recompute or redraw after
     * swapping in the TIME and VOL groups.
     */
    fun applyTimeIndicators(kline: KLine) {
        kline.indicators.newBuilder().clear()
            .group(createGroup(kline.model, 2.5f, listOf("TIME")))
            .group(createGroup(kline.model, codes = listOf("VOL")))
            .build()
    }

    fun setupIndicatorLists(kline: KLine, rvM: RecyclerView, rvI: RecyclerView) {
        // Entry 0 holds the main codes and goes to rvM; entry 1 holds every other model except VOL
        // and goes to rvI.
        val tmpIndexModels = listOf(
            indexModels.filter { mainIndicatorCodes().contains(it.name) },
            indexModels.filter { !mainIndicatorCodes().contains(it.name) && it.name != "VOL" }
        )
        // Checked states are taken from the selection at build time; the lists are rebuilt after
        // every click so they stay current.
        tmpIndexModels.map { models ->
            models.map { CheckableString(it.name, selectedCodes.contains(it.name)) }
        }.map { it.toList() }.forEachIndexed { i, list ->
            val adapter: BaseQuickAdapter<CheckableString, BaseViewHolder> = QuickIndexAdapter { position ->
                indexModels.firstOrNull { it.name == list[position].text }?.also { model ->
                    if (mainIndicatorCodes().contains(model.name)) {
                        // Only one code per category stays selected: clicking EMA while MA and
                        // MACD are selected leaves MACD and EMA. Clicking a selected code re-adds
                        // it, so it stays selected and never toggles off.
                        selectedCodes.removeAll(mainIndicatorCodes().toList())
                    } else {
                        selectedCodes.removeAll(subIndicatorCodes().toList())
                    }
                    selectedCodes.add(model.name)
                    saveSelection()
                }
                // Runs even when no model matched the clicked text, and redraws with the unchanged
                // selection in that case.
                applyIndicators(kline)
                // Rebuilds both adapters from scratch so the checked marks match the new
                // selection.
                setupIndicatorLists(kline, rvM, rvI)
            }
            adapter.setNewData(list)
            listOf(rvM, rvI)[i].adapter = adapter
        }
    }

    fun applyKLineSettings(kline: KLine, widthSizeRate: Float? = null, horizontal: Boolean = false) {
        kline.model.logarithmic = SPUtil.getBoolean("logarithmic")
        // An explicit widthSizeRate is used as given; a stored value is clamped to 1 to 3, so a
        // stored 5 becomes 3. Landscape and portrait keep separate keys.
        kline.model.widthSizeRate = widthSizeRate ?: SPUtil.getFloat(if (horizontal) "widthSizeRateHor" else "widthSizeRate", 2f).coerceIn(1f, 3f)
        kline.model.touchAtClose = SPUtil.getBoolean("touchAtClose", false)
        kline.model.upFill = SPUtil.getBoolean("upFill", true)
        kline.model.downFill = SPUtil.getBoolean("downFill", true)
        kline.model.gridLine = SPUtil.getBoolean("gridLine", true)
        kline.model.inTimeLine = SPUtil.getBoolean("inTimeLine", true)
        kline.model.lineToolVisible = SPUtil.getBoolean("lineToolsVisible", true)
    }

    /**
     * The first four codes take the converted mode, the rest the raw model. Codes without a branch
     * give NoneParam, which createIndicator turns into a NoneIndicator.
     */
    fun createParam(model: KIndexModel, code: String): IndicatorParam {
        return when (code) {
            "MA" -> MAParam(model.toParamMode())
            "EMA" -> EMAParam(model.toParamMode())
            "VOL" -> VOLParam(model.toParamMode())
            "RSI" -> RSIParam(model.toParamMode())
            "BIAS" -> BIASParam(model)
            "WR" -> WRParam(model)
            "BOLL" -> BOLLParam(model)
            "SAR" -> SARParam(model)
            "MACD" -> MACDParam(model)
            "KDJ" -> KDJParam(model)
            "DMI" -> DMIParam(model)
            "CCI" -> CCIParam(model)
            "ROC" -> ROCParam(model)
            "PSY" -> PSYParam(model)
            "OBV" -> OBVParam(model)
            "ATR" -> ATRParam(model)
            "VR" -> VRParam(model)
            "TRIX" -> TRIXParam(model)
            else -> NoneParam()
        }
    }

    /**
     * When a model exists, the type of its param picks the indicator class; without one, only
     * CANDLE and TIME get real indicators. Any Throwable during construction becomes a
     * NoneIndicator, so one bad parameter set does not stop the group from being built.
     */
    fun createIndicator(group: IndicatorGroup, code: String): Indicator<out IndicatorParam> {
        return try {
            indexModels.firstOrNull { it.name == code }?.let { model ->
                when (val param = createParam(model, code)) {
                    is MAParam -> MAIndicator(group, param)
                    is EMAParam -> EMAIndicator(group, param)
                    is BOLLParam -> BOLLIndicator(group, param)
                    is SARParam -> SARIndicator(group, param)
                    is VOLParam -> VOLIndicator(group, param)
                    is DMIParam -> DMIIndicator(group, param)
                    is KDJParam -> KDJIndicator(group, param)
                    is MACDParam -> MACDIndicator(group, param)
                    is OBVParam -> OBVIndicator(group, param)
                    is RSIParam -> RSIIndicator(group, param)
                    is TRIXParam -> TRIXIndicator(group, param)
                    is WRParam -> WRIndicator(group, param)
                    is CCIParam -> CCIIndicator(group, param)
                    is ROCParam -> ROCIndicator(group, param)
                    is ATRParam -> ATRIndicator(group, param)
                    is VRParam -> VRIndicator(group, param)
                    is PSYParam -> PSYIndicator(group, param)
                    is BIASParam -> BIASIndicator(group, param)
                    else -> NoneIndicator(group, NoneParam())
                }
            } ?: when (code) {
                "CANDLE" -> CandleIndicator(group, CandleParam())
                "TIME" -> TimeIndicator(group, TimeParam())
                else -> NoneIndicator(group, NoneParam())
            }
        } catch (e: Throwable) {
            NoneIndicator(group, NoneParam())
        }
    }

    /**
     * Each indicator is created with a reference to this group and added in the order of codes.
     */
    fun createGroup(kModel: KModel, weight: Float = 1f, codes: List<String>): IndicatorGroup {
        val indicator = IndicatorGroup(kModel, weight)
        indicator.indicators.addAll(codes.map { code ->
            createIndicator(indicator, code)
        })
        return indicator
    }

    /**
     * Re-reads the asset on every call. The fresh model is appended at the end of indexModels,
     * which changes list order, and the saved override is deleted. The selection and chart are
     * left alone, so callers must reapply indicators.
     */
    fun resetIndicator(code: String) {
        val json = getApplication().assets.open("index-params.json").use { it.source().buffer().readUtf8() }
        val kIndex: KIndexConfig? = try {
            getGson().fromJson(json, object : TypeToken<KIndexConfig>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Nothing happens when the asset fails to parse, lacks the code, or the code has no
        // current model.
        kIndex?.klineIndicators?.firstOrNull { it.name == code }?.also { newModel ->
            indexModels.find { it.name == newModel.name }?.also {
                indexModels.remove(it)
                indexModels.add(newModel)
                getSharedPreferences().edit {
                    remove("kIndex-${it.name}")
                }
            }
        }
    }

    /**
     * Written as comma-joined text, which init splits back on the next start.
     */
    fun saveSelection() {
        getSharedPreferences().edit {
            putString("kIndexSel", selectedCodes.joinToString(","))
        }
    }

    /**
     * Returns null and saves nothing when the code has no model. Otherwise the in-memory model is
     * updated first and then returned.
     */
    fun saveIndicatorModel(model: KIndicatorModel): KIndexModel? {
        val index = indexModels.find { it.name == model.code } ?: return null
        // Values of the inputable params are joined in order, so MACD inputs 12, 26 and 9 become
        // "12,26,9".
        index.value = model.params.filter { it.inputable }
            .joinToString(",") {
                it.value.toString()
            }
        // Only params with a width count, in order. For MACD that is DIF, DEA and the four bars,
        // six entries matching widthEx[0..5] as read by buildIndicatorModel.
        index.width = model.params.filter { it.width != null }
            .joinToString(",") {
                it.width!!.toString()
            }
        // Each Int colour is written as "#" plus its hex digits without zero padding: 0xFF00FF00
        // gives "#ff00ff00", but a fully transparent 0x00123456 gives "#123456".
        index.color = model.params.filter { it.color != null }
            .joinToString(",") {
                "#${it.color!!.toHexString()}"
            }
        // one character per checkable item: "1" visible, "0" hidden
        index.visible = model.params.filter { it.checkable }
            .joinToString("") {
                // Every checkable param must have a non-null visible, or this throws.
                if (it.visible!!) "1" else "0"
            }
        // The stored copy holds only name, value, width, color and visible; loadIndicators reads
        // it back under "kIndex-<code>" on the next start.
        val item = KIndexModel(index.name, index.value, index.width, index.color, index.visible)
        getSharedPreferences().edit {
            putString("kIndex-${model.code}", item.toJsonString())
        }
        return index
    }
}
