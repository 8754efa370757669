/*
 * Runs one lifecycle action on the holder's native ad data, chosen by an integer code fixed at
 * construction, so a caller can post the action to another thread as a Runnable. Codes 0 to 4
 * resume, pause video, destroy, pause app download and resume app download; code 5 sends a win
 * notification; any other code sends negative feedback.
 */
package app.ads.gdt;

public final class AdActionTask implements Runnable {
   public final int actionType;
   public final NativeUnifiedAdHolder owner;

   public AdActionTask(NativeUnifiedAdHolder owner, int actionType) {
      this.actionType = actionType;
      this.owner = owner;
   }

   @Override
   public final void run() {
      // Every branch except 5 checks adData for null first and does nothing when it is absent.
      switch (this.actionType) {
         case 0:
            if (this.owner.adData != null) {
               this.owner.adData.resume();
            }
            break;
         case 1:
            if (this.owner.adData != null) {
               this.owner.adData.pauseVideo();
            }
            break;
         case 2:
            if (this.owner.adData != null) {
               this.owner.adData.destroy();
            }
            break;
         case 3:
            if (this.owner.adData != null) {
               this.owner.adData.pauseAppDownload();
            }
            break;
         case 4:
            if (this.owner.adData != null) {
               this.owner.adData.resumeAppDownload();
            }
            break;
         case 5:
            NativeUnifiedAdHolder holder = this.owner;
            // The holder's CPM is truncated to int, so a CPM of 12.9 is sent as 12.
            holder.adData.sendWinNotification((int)holder.getCpm());
            break;
         default:
            if (this.owner.adData != null) {
               this.owner.adData.negativeFeedback();
            }
      }

   }
}
