package com.jetbrains.thinclient.projectView.nodes

import com.jetbrains.rd.ide.model.RdColoredFragment

/**
 * Takes the text of a colored fragment.
 */
internal object ThinClientProjectViewNodeGetTestPresentationClosure : (RdColoredFragment) -> CharSequence {
    override fun invoke(fragment: RdColoredFragment): CharSequence = fragment.text
}
