/*
 * Marker type with no fields, so any meaning comes from the code that posts and receives it.
 */
package com.jalnedor.common.data.event;

public class ContractCommonFunctionsEvent {
    public ContractCommonFunctionsEvent() {
    }
}
