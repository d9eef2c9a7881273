// Stand-in for android-extras-delegates (me.eugeniomarletti:android-extras-delegates, not served here), written
// from the app's calls: a companion base holding an activity's intent options object and its class.
package me.eugeniomarletti.extras

import android.app.Activity
import kotlin.reflect.KClass

open class ActivityCompanion<out T>(val intentOptions: T, private val kclass: KClass<out Activity>) {
    val activityClass: Class<out Activity>
        get() = kclass.java
}
