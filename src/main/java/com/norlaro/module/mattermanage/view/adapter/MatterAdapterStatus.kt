/*
 * Chooses which of MatterItemAdapter's three row styles and icon rules apply.
 */
package com.norlaro.module.mattermanage.view.adapter

enum class MatterAdapterStatus {
    TODAY, UNDERWAY, COMPLETE
}
