package com.github.norvero.indicator.params

import com.github.norvero.indicator.KIndexModel
import com.github.norvero.indicator.ParamMode

/**
 * Parameters of one indicator; [type] is its code (Indicator.TYPE_*), which Indicator.getType() returns.
 * List-style indicators (MA, EMA, VOL, RSI) take the visible periods as [ParamMode]s; the others read
 * their stored [KIndexModel] directly.
 */
abstract class IndicatorParam(val type: String)

abstract class ModesParam(type: String, @JvmField val mParams: List<ParamMode>) : IndicatorParam(type)

abstract class ModelParam(type: String, @JvmField val indexModel: KIndexModel) : IndicatorParam(type)

class NoneParam : IndicatorParam("none")
class CandleParam : IndicatorParam("CANDLE")
class TimeParam : IndicatorParam("TIME")

class MAParam(params: List<ParamMode>) : ModesParam("MA", params)
class EMAParam(params: List<ParamMode>) : ModesParam("EMA", params)
class VOLParam(params: List<ParamMode>) : ModesParam("VOL", params)
class RSIParam(params: List<ParamMode>) : ModesParam("RSI", params)

class BIASParam(model: KIndexModel) : ModelParam("BIAS", model)
class WRParam(model: KIndexModel) : ModelParam("WR", model)
class BOLLParam(model: KIndexModel) : ModelParam("BOLL", model)
class MACDParam(model: KIndexModel) : ModelParam("MACD", model)
class KDJParam(model: KIndexModel) : ModelParam("KDJ", model)
class DMIParam(model: KIndexModel) : ModelParam("DMI", model)
class CCIParam(model: KIndexModel) : ModelParam("CCI", model)
class ROCParam(model: KIndexModel) : ModelParam("ROC", model)
class PSYParam(model: KIndexModel) : ModelParam("PSY", model)
class OBVParam(model: KIndexModel) : ModelParam("OBV", model)
class ATRParam(model: KIndexModel) : ModelParam("ATR", model)
class VRParam(model: KIndexModel) : ModelParam("VR", model)
class TRIXParam(model: KIndexModel) : ModelParam("TRIX", model)

/** SAR(p, step, max): the stored values are whole numbers, step and max in hundredths ("4,2,20"). */
class SARParam(model: KIndexModel) : IndicatorParam("SAR") {
    @JvmField val p: Int = model.valueEx.getOrNull(0) ?: 4
    @JvmField val step: Float = (model.valueEx.getOrNull(1) ?: 2) / 100f
    @JvmField val maxStep: Float = (model.valueEx.getOrNull(2) ?: 20) / 100f
}
