// Stand-in for the scanner module's camera screen (a camera is a device): shows the scan type it was given.
package com.image.scanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class ScanCameraActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra("type") })
    }

    companion object {
        fun start(context: Context, type: String) {
            val intent = Intent(context, ScanCameraActivity::class.java).putExtra("type", type)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
