package com.talnodor.forum.wedgit.Button

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

/** A button whose background tells its states apart. */
class VariableStateButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Button(context, attrs)
