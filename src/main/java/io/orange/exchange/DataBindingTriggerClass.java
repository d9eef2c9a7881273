/*
 * Empty class that exists only to carry the data binding build annotation.
 */
package io.orange.exchange;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
