/*
 * Callback pair a caller implements to learn when a Pix is selected or dismissed.
 */
package app.pix.callback;

import com.welnofen.status_camera.pix.Pix;

public interface PixActionListener {

    void onPixSelected(Pix pix);

    void onPixDismissed(Pix pix);
}
