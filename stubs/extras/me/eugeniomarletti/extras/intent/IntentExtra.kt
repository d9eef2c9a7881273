// Stand-in for android-extras-delegates (me.eugeniomarletti:android-extras-delegates, not served here), written
// from the app's calls: Intent extension properties stored as extras under the property's name (null removes).
package me.eugeniomarletti.extras.intent

import android.content.Intent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object IntentExtra {
    fun Boolean(): ReadWriteProperty<Intent, kotlin.Boolean?> = object : ReadWriteProperty<Intent, kotlin.Boolean?> {
        override fun getValue(thisRef: Intent, property: KProperty<*>): kotlin.Boolean? =
            if (thisRef.hasExtra(property.name)) thisRef.getBooleanExtra(property.name, false) else null

        override fun setValue(thisRef: Intent, property: KProperty<*>, value: kotlin.Boolean?) {
            if (value == null) thisRef.removeExtra(property.name) else thisRef.putExtra(property.name, value)
        }
    }

    fun String(): ReadWriteProperty<Intent, kotlin.String?> = object : ReadWriteProperty<Intent, kotlin.String?> {
        override fun getValue(thisRef: Intent, property: KProperty<*>): kotlin.String? =
            thisRef.getStringExtra(property.name)

        override fun setValue(thisRef: Intent, property: KProperty<*>, value: kotlin.String?) {
            if (value == null) thisRef.removeExtra(property.name) else thisRef.putExtra(property.name, value)
        }
    }
}
