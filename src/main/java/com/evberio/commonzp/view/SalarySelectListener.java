/*
 * With a callback set, stores the picked salary string and reports it with every "元" removed,
 * along with the units array. For example, an entry "3000元" is reported as "3000".
 */
package com.evberio.commonzp.view;

import com.evberio.commonzp.adapter.ItemSelectCallback;

final class SalarySelectListener implements ItemSelectCallback {
    final SalaryView salaryView;

    SalarySelectListener(SalaryView view) {
        this.salaryView = view;
    }

    @Override
    public final void onItemSelected(int i) {
        if (salaryView.callback != null) {
            // selectedSalary changes only when a callback exists, so without one a pick leaves it
            // unchanged.
            salaryView.selectedSalary = salaryView.salaries[i];
            SalaryView.SalaryCallback salaryCallback = salaryView.callback;
            String[] units = salaryView.units;
            String str2 = salaryView.salaries[i];
            salaryCallback.onSalarySelected(str2.replace("元", ""), units);
        }
    }
}
