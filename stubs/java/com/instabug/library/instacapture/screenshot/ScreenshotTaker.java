// Stands in for the survey SDK's ScreenshotTaker: only made by ScreenshotCapturer, which calls nothing on it.
package com.instabug.library.instacapture.screenshot;

public final class ScreenshotTaker {
}
