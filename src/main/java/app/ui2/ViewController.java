/*
 * Contract for a Swing view controller that also receives action and window events. It owns a view
 * of type V and sits in a tree of parent and sub-controllers. Buttons are wired to
 * ControllerActions, and payload targets can be added, removed or marked active.
 */
package app.ui2;

import java.awt.Container;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.util.List;

import javax.swing.AbstractButton;

/**
 * Контроллер вида Swing.
 */
public interface ViewController<V extends Container> extends ActionListener, WindowListener {

    void btnAddListenerWithText(AbstractButton button, String  controllerResourceKey, ControllerAction action);
    void btnAddListener (AbstractButton button, ControllerAction action);

    void show ();

    void addTarget (PayloadTarget target);

    void dispose();

    void hide();

    void registerReceiver(Class reciever, Receiver receiver);

    void refresh();

    ViewController getParentController();

    List<ViewController> getSubControllers();

    V getView();

    void removeTarget(PayloadTarget target);

    void init();

    void setTargetActive(PayloadTarget target, boolean active);

}
