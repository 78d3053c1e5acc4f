/*
 * Implements the ReportUploader interface with an empty class body.
 */
package com.talvivia.android.solo.batteryapp.main.data.impl;

import com.talvivia.android.solo.batteryapp.main.data2.ReportUploader;

public class ReportUploaderImpl implements ReportUploader {
}
