package app.lb

import kb.m0_2
import kb.r1_2

/**
 * Sealed: every subclass must be declared in this package and module.
 */
sealed class BaseFeature : r1_2(), m0_2 {

}
