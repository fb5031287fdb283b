/*
 * Declares insert, delete-by-id and read operations on stored RingtoneModel rows, keyed by a long
 * id.
 */
package ringtone.data;

import ringtone.model.RingtoneModel;

import java.util.List;

public interface RingtoneDao {

     void insertSingleRingtone(RingtoneModel musikRingtoneModel);

     void deleteRingtoneById(long ringtoneId);

     List<RingtoneModel> getAllRingtones();

     RingtoneModel getRingtoneById(long ringtoneId);
}
