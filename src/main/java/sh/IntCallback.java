/*
 * Callback that receives an index when it is selected or changed.
 */
package sh;

public interface IntCallback {
   
		void onIndexSelected(int index);
   
		void onIndexChanged(int newIndex);
}
