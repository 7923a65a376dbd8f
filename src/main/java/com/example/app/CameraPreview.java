package com.example.app;

/**
 * MainActivity declares a field of this type and calls nothing on it.
 */
public class CameraPreview {
}
