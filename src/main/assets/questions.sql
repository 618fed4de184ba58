-- Placeholder question bank: ids 1 to 573, a numbered question with four distinct options each.
-- O7 holds the correct answer, the same text as one of O3 to O6.
CREATE TABLE questions (id INTEGER PRIMARY KEY, O2 TEXT, O3 TEXT, O4 TEXT, O5 TEXT, O6 TEXT, O7 TEXT);
INSERT INTO questions (id, O2, O3, O4, O5, O6, O7)
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 573)
SELECT i, 'السؤال رقم ' || i, 'الجواب أ ' || i, 'الجواب ب ' || i, 'الجواب ج ' || i, 'الجواب د ' || i,
       'الجواب ' || substr('أبجد', i % 4 + 1, 1) || ' ' || i
FROM n;
