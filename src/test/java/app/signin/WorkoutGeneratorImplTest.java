package app.signin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.calc.ExerciseMapper;
import app.calc.WorkoutLogUtils;
import app.dao.AccountDao;
import app.dao.ExerciseDaoImpl;
import app.dao.ExerciseTargetDaoImpl;
import app.dao.ExerciseTypeDaoImpl;
import app.dao.InvoiceDao;
import app.dao.ItemDao;
import app.dao.MovementDaoImpl;
import app.dao.OrderDao;
import app.dao.ProductDao;
import app.dao.QuantityUnitDaoImpl;
import app.dao.ReceiptDao;
import app.dao.ShipmentDao;
import app.dao.UserDao;
import app.dao.UserDaoImpl;
import app.dao.WodCategoryDaoImpl;
import app.database.WorkoutDatabase;
import app.db.model.ExerciseResult;
import app.db.model.User;
import app.db.model.Wod;
import app.db.model.WodResult2;
import app.db.model.Workout;
import prefs.SharedPrefHelper;

/** The start's PR conversion over the real DAOs, wired as AppModule wires it. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutGeneratorImplTest {

    @Test
    public void convertsALoggedOneRepMaxIntoAWeightliftingPrOnce() {
        WorkoutDatabase db = new WorkoutDatabase(RuntimeEnvironment.getApplication());
        SharedPrefHelper prefs = new SharedPrefHelper(RuntimeEnvironment.getApplication());
        WorkoutRepository repository = new WorkoutRepository(prefs,
                new UserDaoImpl(db), new ExerciseTypeDaoImpl(db), new ExerciseDaoImpl(db), new MovementDaoImpl(db),
                new UserDao(db), new OrderDao(db), new ReceiptDao(db), new AccountDao(db), new InvoiceDao(db),
                new ExerciseTargetDaoImpl(db), new ShipmentDao(db), new QuantityUnitDaoImpl(db),
                new WodCategoryDaoImpl(db), new ProductDao(db), new ItemDao(db));
        User user = new User(0, "u1", "Ann", null, null, null, null, "fs1");
        user.setId(new UserDaoImpl(db).insert(user));
        Workout workout = repository.findById(user.getId());
        Wod backSquat = ExerciseMapper.toModel(repository.getItemById(202));
        WodResult2 result = repository.createRecord(backSquat);
        result.getMeasure().setWeightLbs(225);
        backSquat.getResults().add(result);
        WorkoutLogUtils.addExerciseToWorkout(workout, backSquat);
        workout = repository.mergeEntry(workout);

        WorkoutGeneratorImpl refresher = new WorkoutGeneratorImpl(prefs, repository, new UserDaoImpl(db),
                new ReceiptDao(db), new AccountDao(db), new ExerciseTargetDaoImpl(db), new ShipmentDao(db), new ItemDao(db));
        refresher.refresh(false, false);
        refresher.refresh(false, true);

        List<ExerciseResult> prs = new ItemDao(db).getAll();
        assertEquals(1, prs.size());
        assertEquals(59, prs.get(0).getExerciseId());
        assertEquals(Integer.valueOf(1), prs.get(0).getReps());
        assertEquals(Integer.valueOf(225), prs.get(0).getWeightLbs());
        assertEquals(Integer.valueOf(102), prs.get(0).getWeightKgs());
        assertEquals(workout.getWorkoutDate().getTimeInMillis(), prs.get(0).getResultDate().getTimeInMillis());
    }
}
