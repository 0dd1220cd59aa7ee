// Stand-in for com.otaliastudios.cameraview.controls.Facing (CameraView library): which of the
// device's cameras a CameraView uses, as CameraRecordEducationFragment reads and sets it.
package com.otaliastudios.cameraview.controls;

public enum Facing {
    BACK,
    FRONT
}
