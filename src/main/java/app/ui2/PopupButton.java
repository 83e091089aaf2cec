/*
 * JButton that opens a JPopupMenu. When processMouse gets a press, it shows the menu at the
 * button's top-left corner, and on release it hides it again. When processKey gets Enter, it shows
 * the menu slightly lower. Key and mouse events are enabled in every constructor, and both
 * handlers also pass the event to the superclass key or mouse processing.
 */
package app.ui2;

import java.awt.AWTEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

public class PopupButton extends JButton {

	public JPopupMenu popupMenu;

	public PopupButton(JPopupMenu popupMenu) {
		super();
		this.popupMenu = popupMenu;

		enableEvents(AWTEvent.KEY_EVENT_MASK);
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	/** Показывает меню по Enter и передает событие дальше. */
	public void processKey(KeyEvent evt) {
		if (evt.getID() == KeyEvent.KEY_PRESSED || evt.getID() == KeyEvent.KEY_TYPED) {
			if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
				// Enter shows the menu 10 pixels below the button's top edge.
				popupMenu.show(this, 0, 10);
			}
				// Every pressed or typed key, Enter included, still goes to normal button key
				// handling; released keys are dropped.
				super.processKeyEvent(evt);
		}
	}

	/** Показывает меню при нажатии кнопки мыши и скрывает при отпускании. */
	public void processMouse(MouseEvent evt) {
		// The button's own mouse handling runs first, and then the menu is shown or hidden.
		super.processMouseEvent(evt);
		if (evt.getID() == MouseEvent.MOUSE_PRESSED) {
			if (popupMenu != null) {
				popupMenu.show(this, 0, 0);
			}
		} else if (evt.getID() == MouseEvent.MOUSE_RELEASED) {
			if (popupMenu != null) {
			    popupMenu.setVisible(false);
		    }
		}
	}

	public PopupButton(String title, JPopupMenu popupMenu) {
		super(title);
		this.popupMenu = popupMenu;
		enableEvents(AWTEvent.KEY_EVENT_MASK);
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	public PopupButton(String title, Icon icon, JPopupMenu popupMenu) {
		super(title, icon);
		this.popupMenu = popupMenu;
		enableEvents(AWTEvent.KEY_EVENT_MASK);
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
		// This model ignores setPressed, so the button never shows a pressed look; only this
		// constructor installs it.
		setModel(new DefaultButtonModel() {
			@Override
			public void setPressed(boolean b) {
			}
		});
	}

}
