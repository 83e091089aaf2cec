/*
 * Base Swing action whose perform step ignores the controller by default and just calls
 * actionPerformed.
 */
package app.ui2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public abstract class ControllerAction extends AbstractAction {

    public void perform(ViewController controller, ActionEvent e){
        /* По умолчанию просто вызываем actionPerformed. */
        actionPerformed(e);
    }

}
